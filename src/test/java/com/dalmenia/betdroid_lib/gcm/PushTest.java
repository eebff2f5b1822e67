package com.dalmenia.betdroid_lib.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.dalmenia.betdroid_lib.eventbus.GcmEvent;
import com.dalmenia.betdroid_lib.login.PosSession;
import com.dalmenia.betdroid_lib.login.Session;
import com.dalmenia.kibana.model.KibanaAppNotification;
import com.dalmenia.start.Config;
import com.dalmenia.start.Page;
import com.dalmenia.start.PageRecorder;
import com.google.firebase.messaging.RemoteMessage;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.OperatorServer;

/** Push messages: received by the service, posted as notifications, opened on the home screen; registration. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = PageRecorder.class)
public class PushTest {

    /**
     * The application all tests share. Its preferences and singletons can carry state from one
     * step to the next.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Registration sets a POS session on the Session singleton, so it is cleared here to keep
     * later tests logged out.
     */
    @After
    public void logOut() {
        Session.instance().setPosSession(null);
    }

    /** Delivers the push to the service and opens the notification it posted on the home screen. */
    private JSONObject open(Page page, String... data) throws Exception {
        // tap() has already checked that exactly one notification was posted. The intent must
        // target the page's own activity so that newIntent delivers it like a real tap.
        Intent tap = tap(data);
        assertEquals(page.activity.getComponentName(), tap.getComponent());
        page.controller.newIntent(tap);
        page.settle();
        // Only messages sent since the last newMessages() call count. A push that sends nothing
        // yields null.
        List<String> messages = page.newMessages();
        return messages.isEmpty() ? null : new JSONObject(messages.get(messages.size() - 1));
    }

    /** Delivers the push to the service; the intent of a tap on the notification it posted. */
    private Intent tap(String... data) {
        RemoteMessage.Builder push = new RemoteMessage.Builder("sender@fcm.googleapis.com");
        // Data comes as key, value pairs. An odd count throws on data[i + 1].
        for (int i = 0; i < data.length; i += 2) {
            push.addData(data[i], data[i + 1]);
        }
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Earlier pushes are cleared so the single-notification check sees only this one.
        manager.cancelAll();
        Robolectric.setupService(AppGcmListenerService.class).onMessageReceived(push.build());
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        // The title comes from the push's "title" data key.
        assertEquals("Good news", notification.extras.getString(Notification.EXTRA_TITLE));
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void betResultPushOpensTheBetScreenWithItsBet() throws Exception {
        // The tracking source comes from this config entry and must be set before the page is
        // built.
        Config.set("portalConfig", "winNotificationTrack", new JSONObject("{\"trackingSource\":\"winPush\"}"));
        Page page = new Page();
        page.load();
        // Drains the load-time messages so open() returns the navigation message.
        page.newMessages();
        JSONObject message = open(page, "title", "Good news", "betresult", "{\"betId\":\"b-7\",\"won\":12.5}");
        assertEquals("BetScreenNavigation", message.getString("eventName"));
        JSONObject parameters = message.getJSONObject("parameters");
        assertEquals("b-7", parameters.getString("betId"));
        assertEquals("winPush", parameters.getString("trackingSource"));
        // A bet-result push records the notification type as CNS.
        assertEquals("CNS", KibanaAppNotification.getInstance().getType());
    }

    @Test
    public void aTapThatStartsTheAppNavigatesOnceThePageHasLoaded() throws Exception {
        // Building the page with the tap intent stands for a cold start from the notification.
        Page page = new Page(tap("title", "Good news", "livealert", "{\"eventId\":\"e-3\"}"));
        page.settle();
        // Navigation waits for the page to load, so nothing is sent before that.
        assertTrue(page.newMessages().isEmpty());
        page.load();
        List<String> messages = page.newMessages();
        // The load message is sent first, then the pending navigation.
        assertEquals(2, messages.size());
        assertEquals("ON_PAGE_LOAD", new JSONObject(messages.get(0)).getString("eventName"));
        assertEquals("LiveAlertScreenNavigation", new JSONObject(messages.get(1)).getString("eventName"));
        // A second load sends only its load message, because the navigation is used once.
        page.load();
        assertEquals(1, page.newMessages().size());
    }

    @Test
    public void eachOtherPushKindNavigatesWithItsOwnValues() throws Exception {
        Page page = new Page();
        page.newMessages();
        JSONObject alert = open(page, "title", "Good news", "livealert", "{\"eventId\":\"e-3\"}");
        assertEquals("LiveAlertScreenNavigation", alert.getString("eventName"));
        assertEquals("e-3", alert.getJSONObject("parameters").getString("eventId"));

        // A free-bet push sends no parameters, and its "5 free" value is not passed on.
        assertEquals("{\"eventName\":\"openFreeBets\"}", open(page, "title", "Good news", "freebet", "5 free").toString());

        JSONObject cashOut = open(page, "title", "Good news", "autoCashoutType", "partial");
        assertEquals("MyBetsNavigation", cashOut.getString("eventName"));
        assertEquals("partial", cashOut.getJSONObject("parameters").getString("autoCashoutType"));

        JSONObject link = open(page, "title", "Good news", "url", "https://sports.example.com/en/promo/p-9", "src", "iol");
        assertEquals("NAVIGATE_TO", link.getString("eventName"));
        assertEquals("https://sports.example.com/en/promo/p-9", link.getJSONObject("parameters").getString("URL"));
        // A url push with a src value records the type as INDIGO.
        assertEquals("INDIGO", KibanaAppNotification.getInstance().getType());

        // outside the deep-link domains nothing is sent; a bwinex openinbrowser link opens the browser
        assertEquals(null, open(page, "title", "Good news", "url", "https://elsewhere.test/x"));
        // Drains activities started earlier so that get(0) is the browser.
        page.newActivities();
        open(page, "title", "Good news", "url", "bwinex://x?openinbrowser=https%3A%2F%2Fsports.example.com%2Fcashier");
        Intent browser = page.newActivities().get(0);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://sports.example.com/cashier", browser.getDataString());
    }

    @Test
    public void registrationStoresTheTokenAndTheOperatorHoldsIt() throws Exception {
        // the app's start asked Firebase for a token, which cannot be had here
        assertEquals(GcmEvent.EventType.REGISTRATION_STARTED, EventBus.getDefault().getStickyEvent(GcmEvent.class).getType());
        OperatorServer server = new OperatorServer();
        try {
            Config.set("generalConfig", "posBaseUrl", server.url());
            // The registration is posted to posBaseUrl while this session is set.
            Session.instance().setPosSession(new PosSession("sso-1", new PosSession.PosTokens("s", "u")));
            AppGcmHelper.registerWithToken(app, "tok-1");
            // Registration finishes in the background. The loop waits up to 40 × 25 ms = 1 s and
            // idles the main looper so callbacks posted there run.
            for (int i = 0; i < 40 && AppGcmHelper.getRegistrationId(app).isEmpty(); i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("tok-1", app.getSharedPreferences("app_gcm_prefs", Context.MODE_PRIVATE).getString("regId", ""));
            assertTrue(server.pushRegistrations.get(0).contains("\"token\":\"tok-1\""));
            GcmEvent finished = EventBus.getDefault().getStickyEvent(GcmEvent.class);
            assertEquals(GcmEvent.EventType.REGISTRATION_FINISHED, finished.getType());
            assertEquals("tok-1", finished.getRegistrationId());

            // updateKeys writes the stored token back after it has been cleared.
            AppGcmHelper.clearRegistrationId(app);
            AppGcmHelper.updateKeys();
            assertEquals("tok-1", app.getSharedPreferences("app_gcm_prefs", Context.MODE_PRIVATE).getString("regId", ""));
        } finally {
            // Stops the server even when an assertion fails.
            server.stop();
        }
    }
}
