package com.dalmenia.betdroid_lib.wrapper_handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.dalmenia.start.Config;
import com.dalmenia.start.Page;
import com.dalmenia.start.PageRecorder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/** The page's isNotificationEnabled query: the answer when allowed, the alert when blocked, the flag. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = PageRecorder.class)
public class DeviceNotificationsHandlerTest {

    /**
     * The id is echoed back in the answer, so the page can match it to its query.
     */
    private static final String ASK = "{\"eventName\":\"isNotificationEnabled\",\"id\":\"q-7\",\"parameters\":{}}";

    @Test
    public void allowedNotificationsAnswerYesWithTheId() throws Exception {
        Page page = new Page();
        // The notification manager reports notifications as enabled unless a test turns them off.
        page.send(ASK);
        List<String> messages = page.newMessages();
        assertEquals(1, messages.size());
        JSONObject parameters = new JSONObject(messages.get(0)).getJSONObject("parameters");
        assertEquals("Yes", parameters.getString("notificationEnabled"));
        assertEquals("q-7", parameters.getString("id"));
    }

    @Test
    public void blockedNotificationsShowTheAlertWhoseButtonsOpenSettingsOrClose() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Blocked notifications make the handler show an alert instead of answering.
        shadowOf(manager).setNotificationsEnabled(false);
        Page page = new Page();
        page.send(ASK);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals("Match Alerts", shadowOf(alert).getTitle().toString());
        assertEquals("Notifications are turned off. Turn them on in Settings to get match alerts from Borgata.",
                shadowOf(alert).getMessage().toString());
        assertEquals("Settings", alert.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // While notifications are blocked, the page gets no answer at all.
        assertTrue(page.newMessages().isEmpty());

        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        page.settle();
        Intent settings = page.newActivities().get(0);
        // The Settings button opens this app's notification settings, named by its package.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());
        assertEquals(page.activity.getPackageName(), settings.getStringExtra("android.provider.extra.APP_PACKAGE"));

        // Each query made while blocked shows a new alert.
        page.send(ASK);
        alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Cancel", alert.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        page.settle();
        assertFalse(alert.isShowing());
        assertTrue(page.newActivities().isEmpty());
    }

    @Test
    public void withTheFlagOffNothingHappens() {
        // With the flag off, the handler neither answers nor shows an alert.
        Config.set("featuresConfig", "enablePushNotificationCCB", false);
        Page page = new Page();
        page.send(ASK);
        assertTrue(page.newMessages().isEmpty());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
