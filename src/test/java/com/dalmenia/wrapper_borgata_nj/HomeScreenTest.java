package com.dalmenia.wrapper_borgata_nj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.net.Uri;

import com.dalmenia.betdroid_lib.ui.fragment.FastLoginDialogFragment;
import com.dalmenia.start.Config;
import com.ixsafen.api.stub.IxsafenApiServer;
import com.dalmenia.start.Page;
import com.dalmenia.start.PageRecorder;
import com.dalmenia.wrapper_borgata_nj.ui.activity.HomeActivitySWBorgatanj;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.List;

/** The app's start and the home screen's own jobs: the bridge, risk assessment, the Venmo popup. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = PageRecorder.class)
public class HomeScreenTest {

    /**
     * Carries both ids; "s-42" is expected back as the session id.
     */
    private static final String RISK = "{\"eventName\":\"initiateRiskAssessment\",\"parameters\":{\"orgId\":\"org-1\",\"sessionId\":\"s-42\"}}";

    @Test
    public void startLoadsTheSiteAndThePageReachesTheHandlers() throws Exception {
        Page page = new Page();
        assertEquals("https://sports.example.com/en/sports", page.loadedUrl());
        page.load();
        List<String> messages = page.newMessages();
        // The first message after the page finishes carries the loaded URL under parameters.URL.
        assertEquals("https://sports.example.com/en/sports",
                new JSONObject(messages.get(0)).getJSONObject("parameters").getString("URL"));

        page.send(RISK);
        JSONObject info = riskInfo(page.newMessages());
        assertEquals("s-42", info.getString("sessionId"));
        assertEquals("OK", info.getString("status"));
        assertEquals(64, info.getString("deviceFingerprint").length());
    }

    @Test
    public void riskAssessmentWithProfilingOffOrWithoutIdsSaysSo() throws Exception {
        Page page = new Page();
        // Without orgId and sessionId the status is CONFIG_ERROR even with profiling on. With
        // enableLexisNexisSDK off it is DISABLED even with both ids.
        page.send("{\"eventName\":\"initiateRiskAssessment\",\"parameters\":{}}");
        assertEquals("CONFIG_ERROR", riskInfo(page.newMessages()).getString("status"));
        Config.set("featuresConfig", "enableLexisNexisSDK", false);
        page.send(RISK);
        assertEquals("DISABLED", riskInfo(page.newMessages()).getString("status"));
    }

    @Test
    public void venmoPopupOpensAndItsResultReachesThePageOnResume() throws Exception {
        Page page = new Page();
        open(page, "https://venmo.example.com/pay");
        assertEquals("https://venmo.example.com/pay", page.newActivities().get(0).getDataString());

        // The return link reaches the activity as a new intent, and the pause and resume
        // afterwards are what deliver the result to the page.
        page.controller.newIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("com.example.sportswrapper://popupbridgev1/return?status=paid"))).pause().resume();
        // The last evaluated script must be the completion call with a null error and the link's
        // query parameters as JSON.
        String script = PageRecorder.scripts.get(PageRecorder.scripts.size() - 1);
        assertTrue(script, script.startsWith("window.popupBridge.onComplete(null, "));
        assertTrue(script, script.contains("\"status\":\"paid\""));
    }

    @Test
    public void venmoBridgeErrorShowsAnAlert() throws Exception {
        Page page = new Page();
        // With the home screen's intent filter removed, opening fails: an alert is shown and no
        // activity starts.
        shadowOf(page.activity.getPackageManager()).clearIntentFilterForActivity(
                new ComponentName(page.activity, HomeActivitySWBorgatanj.class));
        open(page, "https://venmo.example.com/pay");
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(page.newActivities().isEmpty());
    }

    @Test
    public void identityCheckFromThePageEndsWithTheUploadedIdsOnThePage() throws Exception {
        IxsafenApiServer documents = new IxsafenApiServer();
        // Set before the Page is built, so the home screen starts with it.
        System.setProperty("ixsafen.api.url", documents.start());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Page page = new Page();
        page.send("{\"eventName\":\"initiateIxsaFen\",\"parameters\":{\"sdkToken\":\"" + documents.issueToken()
                + "\",\"document\":\"driving_licence\"}}");
        // Running the started identity-check activity to its end hands its result to the home
        // screen, which then sends ixsaFenResult.
        page.runStartedActivities();
        JSONObject result = new JSONObject(page.newMessages().get(0));
        assertEquals("ixsaFenResult", result.getString("eventName"));
        JSONObject ids = result.getJSONObject("parameters");
        assertEquals("front", documents.media(ids.getString("Front_id")).fields.get("side"));
        assertEquals("back", documents.media(ids.getString("Back_id")).fields.get("side"));
        assertEquals("DRIVING_LICENCE", ids.getString("Doc_Type"));
        documents.stop();
        System.clearProperty("ixsafen.api.url");
    }

    @Test
    public void aLoginReportedByThePageShowsTheFastLoginDialog() {
        Page page = new Page();
        ((ShadowBiometricManager) Shadow.extract(page.activity.getSystemService(BiometricManager.class)))
                .setCanAuthenticate(true);
        page.send("{\"eventName\":\"LOGIN_SUCCESS\",\"parameters\":{}}");
        assertTrue(page.activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof FastLoginDialogFragment));
    }

    private static void open(Page page, String url) throws Exception {
        // "popupBridge" is the name under which the page reaches this interface.
        Object bridge = shadowOf(page.webView()).getJavascriptInterface("popupBridge");
        Method open = bridge.getClass().getMethod("open", String.class);
        open.invoke(bridge, url);
    }

    private static JSONObject riskInfo(List<String> messages) throws Exception {
        // Only the last message is checked. rsa_info is JSON carried as a string, so it is parsed
        // a second time.
        JSONObject message = new JSONObject(messages.get(messages.size() - 1));
        assertEquals("riskAssessmentInfo", message.getString("eventName"));
        return new JSONObject(message.getJSONObject("parameters").getString("rsa_info"));
    }
}
