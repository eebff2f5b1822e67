package com.dalmenia.betdroid_lib.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.webkit.WebView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.DialogsTestApp;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.SSLErrorConfig;
import com.dalmenia.betdroid_lib.pos.SiteCoreData;
import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = DialogsTestApp.class)
public class UtilityDialogsTest {
    private HomeActivity activity;

    @Before
    public void setUp() {
        // Runs HomeActivity through create, start and resume, so dialogs can be shown on it.
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Site core data is held by the application, so it is cleared here for the tests that
        // expect the app's own texts.
        BetdroidApplication.instance().setSiteCoreData(null);
    }

    private AlertDialog latest() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void cameraPrePromptTakesSitecoreTextsThenRequestsCamera() throws Exception {
        BetdroidApplication.instance().setSiteCoreData(new SiteCoreData(new JSONObject(
                "{\"prePromptDialogs\":{\"camera_dialog_title\":\"Camera\",\"camera_dialog_desc\":\"Scan your ID\",\"positive_btn_text\":\"Allow\"}}")));
        // False while the camera permission is not held; only the pre-prompt is shown at this
        // point.
        assertFalse(Utility.checkAndRequestCameraPermissions(activity, 5));
        AlertDialog dialog = latest();
        assertEquals("Scan your ID", shadowOf(dialog).getMessage().toString());
        assertEquals("Camera", shadowOf(dialog).getTitle().toString());
        assertEquals("Allow", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // The system request waits until the pre-prompt is accepted.
        assertNull(shadowOf(activity).getLastRequestedPermission());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The permission request is posted, so it needs the main looper to run.
        ShadowLooper.idleMainLooper();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(5, request.requestCode);
        // Compared as a set, so the order of the requested permissions does not matter.
        assertEquals(Collections.singleton(Manifest.permission.CAMERA), new HashSet<>(Arrays.asList(request.requestedPermissions)));
    }

    @Test
    public void cameraPrePromptFallsBackToAppTextsAndDeclineAsksWifiState() {
        // No site core data is set here, so the dialog texts come from the app's resources.
        Utility.checkAndRequestCameraPermissions(activity, 5);
        AlertDialog dialog = latest();
        assertEquals(activity.getString(R.string.pre_prompt_dialog_desc), shadowOf(dialog).getMessage().toString());
        assertEquals(activity.getString(R.string.pre_prompt_negative_btn_text), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Declining does not reuse the caller's code 5; it asks for CHANGE_WIFI_STATE with code 3.
        assertEquals(3, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CHANGE_WIFI_STATE}, request.requestedPermissions);
    }

    @Test
    public void sslErrorDialogNamesTheHostWhenConfigAsksForIt() {
        WebView webView = new WebView(activity);
        SslError error = new SslError(SslError.SSL_UNTRUSTED, new SslCertificate("to", "by", "from", "until"), "https://bad.example.com/login");
        // With showSSLDialog false no dialog is shown at all.
        Utility.showSslErrorDialog(webView, error, new Gson().fromJson("{\"showSSLDialog\":false}", SSLErrorConfig.class));
        assertNull(ShadowDialog.getLatestDialog());

        Utility.showSslErrorDialog(webView, error, new Gson().fromJson("{\"showSSLDialog\":true}", SSLErrorConfig.class));
        // The message template's placeholder is filled with the host of the failing URL.
        assertEquals(activity.getString(R.string.ssl_error_dialog_message).replace("-*host_name*-", "bad.example.com"),
                shadowOf(latest()).getMessage().toString());
    }
}
