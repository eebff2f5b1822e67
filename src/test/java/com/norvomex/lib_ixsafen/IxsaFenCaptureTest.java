package com.norvomex.lib_ixsafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.ixsafen.android.sdk.capture.DocumentType;
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider;
import com.ixsafen.android.sdk.capture.network.IxsafenApiService;
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.LivenessFlowStartActivity;
import com.ixsafen.android.sdk.capture.ui.camera.document.liveness.DocumentLivenessResponse;
import com.ixsafen.android.sdk.capture.ui.camera.document.liveness.DocumentLivenessService;
import com.ixsafen.android.sdk.capture.ui.camera.document.liveness.DocumentLivenessService_Factory;
import com.ixsafen.android.sdk.capture.ui.camera.document.liveness.FileUploadListener;
import com.ixsafen.android.sdk.capture.upload.Captures;
import com.ixsafen.android.sdk.capture.upload.ErrorType;
import com.ixsafen.api.client.IxsafenFetcher;
import com.ixsafen.api.stub.IxsafenApiServer;
import com.norvomex.lib_ixsafen.ui.IxsaFenActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IxsaFenCaptureTest {
    private final IxsafenApiServer server = new IxsafenApiServer();

    @Before
    public void setUp() throws Exception {
        // Set before any activity starts and cleared in tearDown, so each test uses only its own
        // stub server's address.
        System.setProperty("ixsafen.api.url", server.start());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("ixsafen.api.url");
    }

    /**
     * "sdkToken" and "document" are the extras the bridge activity reads at launch.
     */
    private static Intent launch(String token, String document) {
        return new Intent(RuntimeEnvironment.getApplication(), IxsaFenActivity.class)
                .putExtra("sdkToken", token).putExtra("document", document);
    }

    /**
     * Launches the bridge screen, runs the capture screen it starts (recreating the bridge meanwhile
     * if asked) and hands its result back.
     */
    private IxsaFenActivity capture(String token, String document, boolean denyCamera, boolean recreate) throws Exception {
        // setup() runs the bridge through resume. By then it has started the capture screen for a
        // result with request code 1231.
        ActivityController<IxsaFenActivity> controller = Robolectric.buildActivity(IxsaFenActivity.class, launch(token, document)).setup();
        ShadowActivity.IntentForResult started = shadowOf(controller.get()).getNextStartedActivityForResult();
        assertEquals(LivenessFlowStartActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1231, started.requestCode);
        // Recreating stands in for a configuration change while capture is running. The new
        // instance must not launch a second capture.
        IxsaFenActivity bridge = recreate ? controller.recreate().get() : controller.get();
        assertNull(shadowOf(bridge).getNextStartedActivityForResult());
        LivenessFlowStartActivity screen =
                Robolectric.buildActivity(LivenessFlowStartActivity.class, started.intent).setup().get();
        if (denyCamera) {
            // Simulates the user refusing the camera permission request.
            screen.onRequestPermissionsResult(LivenessFlowStartActivity.PERMISSIONS_REQUEST_CODE,
                    new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        }
        // Uploads post back to the paused main looper, so it is idled until the screen finishes or
        // 10 s pass.
        for (long end = System.currentTimeMillis() + 10_000; !screen.isFinishing() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(screen.isFinishing());
        // Delivers the capture screen's result to the bridge the way the framework would.
        shadowOf(bridge).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        return bridge;
    }

    @Test
    public void capturedDocumentIsUploadedAndReturnedWithItsIds() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        IxsaFenActivity bridge = capture(server.issueToken(), "passport", false, false);

        assertTrue(bridge.isFinishing());
        // The bridge answers with 1231, its request code, rather than RESULT_OK.
        assertEquals(1231, shadowOf(bridge).getResultCode());
        Intent result = shadowOf(bridge).getResultIntent();
        String front = result.getStringExtra("Front_id");
        String back = result.getStringExtra("Back_id");
        assertEquals("front", server.media(front).fields.get("side"));
        assertEquals("back", server.media(back).fields.get("side"));
        assertEquals("passport", server.media(front).fields.get("document_type"));
        // One document record is created, and it links both uploaded sides.
        assertEquals(1, server.documents().size());
        assertTrue(server.documents().values().iterator().next().containsAll(Arrays.asList(front, back)));
        // The document type comes back as the upper-case enum name, even though "passport" was
        // passed in.
        assertEquals("PASSPORT", result.getStringExtra("Doc_Type"));
        Captures captures = (Captures) result.getSerializableExtra("KYC_DATA");
        assertEquals(DocumentType.PASSPORT, captures.getDocument().getType());
    }

    @Test
    public void unreadableCapturedFileReachesTheUploadListener() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        // The name follows the prefix-plus-session pattern for session "s1". A single byte is not
        // a usable image.
        Files.write(new File(dir, "IXSAFEN_DL_IMG_1_s1.jpg").toPath(), new byte[]{1});
        // The video path is a directory, so it exists but cannot be read as a file.
        assertTrue(new File(dir, "IXSAFEN_DL_VID_s1.mp4").mkdir());
        DocumentLivenessService service = DocumentLivenessService_Factory.newInstance(
                new IxsafenApiService(new IxsafenFetcher(IxsafenFetcher.baseUrl(), server.issueToken())), new SchedulersProvider());
        List<Object> heard = new ArrayList<>();
        service.setFileUploadListener(new FileUploadListener() {
            @Override public void onFilesNotFound() { heard.add("not found"); }
            @Override public void onFileUploadFailed(ErrorType errorType) { heard.add(errorType); }
            @Override public void onFilesUploaded(DocumentLivenessResponse response) { heard.add(response); }
        });
        service.uploadDocLivenessFiles(dir, "s1", DocumentType.PASSPORT);
        for (long end = System.currentTimeMillis() + 10_000; heard.isEmpty() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Both files exist, so the listener hears a generic upload failure rather than "not
        // found". Nothing reaches the server.
        assertEquals(List.of(ErrorType.Generic.INSTANCE), heard);
        assertTrue(server.documents().isEmpty());
    }

    @Test
    public void bridgeRecreatedDuringCaptureStartsNoSecondCaptureAndReturnsTheFirst() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        IxsaFenActivity bridge = capture(server.issueToken(), "visa", false, true);
        assertEquals(1231, shadowOf(bridge).getResultCode());
        assertEquals("VISA", shadowOf(bridge).getResultIntent().getStringExtra("Doc_Type"));
        assertEquals(1, server.documents().size());
    }

    @Test
    public void unknownDocumentRejectedTokenAndDeniedCameraEndWithoutResult() throws Exception {
        // Matching is case-sensitive: "Passport" is refused before any capture screen starts.
        IxsaFenActivity bridge = Robolectric.buildActivity(IxsaFenActivity.class, launch(server.issueToken(), "Passport")).setup().get();
        assertTrue(bridge.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(bridge).getResultCode());
        assertNull(shadowOf(bridge).getNextStartedActivityForResult());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // A token the server never issued ends the flow cancelled, with no document stored.
        bridge = capture("not-issued", "visa", false, false);
        assertTrue(bridge.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(bridge).getResultCode());
        assertTrue(server.documents().isEmpty());

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        bridge = capture(server.issueToken(), "generic", true, false);
        assertTrue(bridge.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(bridge).getResultCode());
    }
}
