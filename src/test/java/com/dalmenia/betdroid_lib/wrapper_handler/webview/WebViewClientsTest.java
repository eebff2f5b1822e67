package com.dalmenia.betdroid_lib.wrapper_handler.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.PermissionRequest;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisRecorder;
import com.dalmenia.kibana.KinesisLogger;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.start.Page;
import com.dalmenia.start.PageRecorder;
import com.dalmenia.betdroid_lib.pos.RateMyAppContent;

import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.RecordKeepingServer;

/** The home WebView's clients: URL loading, SSL policy, errors reported to telemetry, titles. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageRecorder.class)
public class WebViewClientsTest {

    private RecordKeepingServer kinesis;
    private Page page;

    @Before
    public void start() throws Exception {
        kinesis = new RecordKeepingServer();
        // Points the Kinesis recorder at the local server, so submitted records can be read back.
        System.setProperty(KinesisRecorder.ENDPOINT_PROPERTY, kinesis.url());
        page = new Page();
    }

    @After
    public void stop() {
        kinesis.stop();
        // Cleared so that later tests do not post to a stopped server.
        System.clearProperty(KinesisRecorder.ENDPOINT_PROPERTY);
    }

    @Test
    public void urlLoadingDialsOpensPopupsInATabAndKeepsSitePagesInTheWebView() {
        WebView view = page.webView();
        ParentWebViewClient client = (ParentWebViewClient) shadowOf(view).getWebViewClient();
        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:123"));
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "com.example.dialer";
        dialer.activityInfo.name = "Dialer";
        // Registers a dialer, so the tel: intent can resolve to an activity.
        shadowOf(page.activity.getPackageManager()).addResolveInfoForIntent(dial, dialer);
        // True means the WebView does not load the URL itself.
        assertTrue(client.shouldOverrideUrlLoading(view, "tel:123"));
        assertEquals(Intent.ACTION_DIAL, page.newActivities().get(0).getAction());

        Message message = Message.obtain(new Handler(Looper.getMainLooper()));
        message.obj = view.new WebViewTransport();
        // Creating a window from a user gesture marks the next URL as a popup.
        assertTrue(ParentWebChromeClient.getInstance().onCreateWindow(view, false, true, message));
        assertTrue(client.shouldOverrideUrlLoading(view, "https://promo.example.org/offer"));
        Intent tab = page.newActivities().get(0);
        assertEquals("https://promo.example.org/offer", tab.getDataString());
        // The popup opens in a Custom Tab, which carries the session extra.
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));

        // Pages of the site stay in the WebView.
        assertFalse(client.shouldOverrideUrlLoading(view, "https://sports.example.com/en/live"));
        // Other hosts are handed to an outside activity.
        assertTrue(client.shouldOverrideUrlLoading(view, "https://other.example.org/"));
        assertEquals("https://other.example.org/", page.newActivities().get(0).getDataString());

        ParentWebChromeClient.getInstance().onReceivedTitle(view, "Sports");
        assertEquals("Sports", page.activity.getTitle());
    }

    @Test
    public void sslErrorsFollowTheShippedPolicyAndReachTelemetry() throws Exception {
        WebView view = page.webView();
        SslError error = new SslError(SslError.SSL_UNTRUSTED,
                new SslCertificate("sports.example.com", "Unknown CA", "20260101000000Z", "20300101000000Z"),
                "https://sports.example.com/en/sports");
        shadowOf(view).getWebViewClient().onReceivedSslError(view,
                ReflectionHelpers.callConstructor(SslErrorHandler.class), error);
        // The shipped policy shows the SSL dialog, naming the host.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("sports.example.com"));
        assertTrue(record().contains("WebViewSSLError"));
    }

    @Test
    public void webErrorsEndAsSubmittedRecordsUnlessLoggingIsOff() throws Exception {
        WebView view = page.webView();
        // -2 and -6 are WebViewClient's host-lookup and connect error codes; the record stores the
        // code as text.
        shadowOf(view).getWebViewClient().onReceivedError(view, -2, "host lookup", "https://sports.example.com/x");
        JSONObject details = new JSONObject(record()).getJSONObject("eventDetails");
        assertEquals("https://sports.example.com/x", details.getString("url"));
        assertEquals("-2", details.getString("errorCode"));

        KinesisLogger.getInstance().updateDynaconKibanaLoggerFlag(false);
        shadowOf(view).getWebViewClient().onReceivedError(view, -6, "refused", "https://sports.example.com/y");
        // Gives a background submit the chance to run before the records are counted.
        page.settle();
        // Still one record: with logging off, the second error is dropped.
        assertEquals(1, records().size());
        // The logger is a singleton, so the flag is turned back on for later tests.
        KinesisLogger.getInstance().updateDynaconKibanaLoggerFlag(true);
    }

    /** A device without a WebView: creating one fails as the platform's WebView factory does. */
    @Implements(WebView.class)
    public static class NoWebViewProvider extends PageRecorder {
        @Implementation
        @Override
        public void ensureProviderCreated() {
            // Thrown when the activity first creates its WebView.
            throw new RuntimeException("Failed to load WebView provider: No WebView installed");
        }
    }

    @Test
    @Config(shadows = NoWebViewProvider.class)
    public void aMissingWebViewShowsTheDialogLeadingToTheStore() {
        // The Page built in start() has already met the failing provider and shown this dialog.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Update Android System WebView", shadowOf(dialog).getTitle());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        page.settle();
        // The button opens the store page for the system WebView through the market: scheme.
        assertEquals("market://details?id=com.google.android.webview", page.newActivities().get(0).getDataString());
    }

    /** A page's request for protected resources, keeping what the client answers. */
    private static class Request extends PermissionRequest {
        final String origin;
        final String[] resources;
        String answer;

        Request(String origin, String... resources) {
            this.origin = origin;
            this.resources = resources;
        }

        @Override public Uri getOrigin() { return Uri.parse(origin); }
        @Override public String[] getResources() { return resources; }
        /**
         * Joins the granted resources with commas, so the test can compare them as one string.
         */
        @Override public void grant(String[] granted) { answer = "granted " + String.join(",", granted); }
        @Override public void deny() { answer = "denied"; }
    }

    @Test
    public void onlyTheSitesPagesGetLocationCameraAndMicrophone() {
        ParentWebChromeClient chrome = ParentWebChromeClient.getInstance();
        List<String> location = new ArrayList<>();
        chrome.onGeolocationPermissionsShowPrompt("https://sports.example.com/", (origin, allow, retain) -> location.add(origin + " " + allow));
        chrome.onGeolocationPermissionsShowPrompt("https://ads.example.org/", (origin, allow, retain) -> location.add(origin + " " + allow));
        // Only the site's origin gets location; other origins are refused.
        assertEquals(Arrays.asList("https://sports.example.com/ true", "https://ads.example.org/ false"), location);

        Request camera = new Request("https://sports.example.com/", PermissionRequest.RESOURCE_VIDEO_CAPTURE, PermissionRequest.RESOURCE_MIDI_SYSEX);
        Request elsewhere = new Request("https://ads.example.org/", PermissionRequest.RESOURCE_VIDEO_CAPTURE);
        chrome.onPermissionRequest(camera);
        chrome.onPermissionRequest(elsewhere);
        // Only the camera is granted; MIDI_SYSEX is dropped even for the site's origin.
        assertEquals("granted " + PermissionRequest.RESOURCE_VIDEO_CAPTURE, camera.answer);
        assertEquals("denied", elsewhere.answer);
    }

    @Test
    public void aGoneRendererIsReplacedByANewScreenWhenReloadIsOn() {
        JsonObject switches = new JsonObject();
        switches.addProperty("render_process", true);
        switches.addProperty("webview_reload", true);
        // Both switches are set, so the renderer-gone path replaces the WebView.
        Prefs.putClientConfig(page.activity, switches);
        WebView dead = page.webView();
        // Returning true tells the WebView the app dealt with the dead renderer, so the app is not
        // killed.
        assertTrue(shadowOf(dead).getWebViewClient().onRenderProcessGone(dead, new RenderProcessGoneDetail() {
            @Override public boolean didCrash() { return true; }
            @Override public int rendererPriorityAtExit() { return 0; }
        }));
        page.settle();
        WebView fresh = page.controller.get().webContainer.getWebView();
        assertNotSame(dead, fresh);
        assertTrue(shadowOf(dead).wasDestroyCalled());
        // The new WebView loads the home URL again.
        assertEquals("https://sports.example.com/en/sports", shadowOf(fresh).getLastLoadedUrl());
    }

    @Test
    public void rateMyAppContentReadsItsStringsOrStaysEmpty() throws Exception {
        JSONObject item = new JSONObject("{\"fields\":{\"strings\":{\"parameters\":{\"title\":\"Enjoying the app?\"}}}}");
        assertEquals("Enjoying the app?", new RateMyAppContent(item).getParameters().get("title"));
        // With no strings in the item the map is empty, not null.
        assertTrue(new RateMyAppContent(new JSONObject("{\"fields\":{}}")).getParameters().isEmpty());
    }

    private List<String> records() {
        return kinesis.received("/wrapper-app-logs");
    }

    /** The last record the stream received, waiting for the logger's background submit. */
    private String record() throws InterruptedException {
        // Polls at most 100 settles for the logger's background submit; if it is still empty, the
        // get below throws.
        for (int i = 0; i < 100 && records().isEmpty(); i++) {
            page.settle();
        }
        return records().get(records().size() - 1);
    }
}
