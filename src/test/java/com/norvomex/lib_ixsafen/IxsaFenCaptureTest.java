package com.norvomex.lib_ixsafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.ixsafen.android.sdk.capture.DocumentType;
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.LivenessFlowStartActivity;
import com.ixsafen.android.sdk.capture.upload.Captures;
import com.ixsafen.api.stub.IxsafenApiServer;
import com.norvomex.lib_ixsafen.ui.IxsaFenActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class IxsaFenCaptureTest {
    private final IxsafenApiServer server = new IxsafenApiServer();

    @Before
    public void setUp() throws Exception {
        System.setProperty("ixsafen.api.url", server.start());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("ixsafen.api.url");
    }

    /** Launches the bridge screen, runs the capture screen it starts and hands its result back. */
    private IxsaFenActivity capture(String token, String document, boolean denyCamera) throws Exception {
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), IxsaFenActivity.class)
                .putExtra("sdkToken", token).putExtra("document", document);
        IxsaFenActivity bridge = Robolectric.buildActivity(IxsaFenActivity.class, launch).setup().get();
        ShadowActivity.IntentForResult started = shadowOf(bridge).getNextStartedActivityForResult();
        assertEquals(LivenessFlowStartActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1231, started.requestCode);
        LivenessFlowStartActivity screen =
                Robolectric.buildActivity(LivenessFlowStartActivity.class, started.intent).setup().get();
        if (denyCamera) {
            screen.onRequestPermissionsResult(LivenessFlowStartActivity.PERMISSIONS_REQUEST_CODE,
                    new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        }
        for (long end = System.currentTimeMillis() + 10_000; !screen.isFinishing() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(screen.isFinishing());
        shadowOf(bridge).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        return bridge;
    }

    @Test
    public void capturedDocumentIsUploadedAndReturnedWithItsIds() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        IxsaFenActivity bridge = capture(server.issueToken(), "passport", false);

        assertTrue(bridge.isFinishing());
        assertEquals(1231, shadowOf(bridge).getResultCode());
        Intent result = shadowOf(bridge).getResultIntent();
        String front = result.getStringExtra("Front_id");
        String back = result.getStringExtra("Back_id");
        assertEquals("front", server.media(front).fields.get("side"));
        assertEquals("back", server.media(back).fields.get("side"));
        assertEquals("passport", server.media(front).fields.get("document_type"));
        assertEquals(1, server.documents().size());
        assertTrue(server.documents().values().iterator().next().containsAll(Arrays.asList(front, back)));
        assertEquals("PASSPORT", result.getStringExtra("Doc_Type"));
        Captures captures = (Captures) result.getSerializableExtra("KYC_DATA");
        assertEquals(DocumentType.PASSPORT, captures.getDocument().getType());
    }

    @Test
    public void rejectedTokenAndDeniedCameraEndWithoutResult() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        IxsaFenActivity bridge = capture("not-issued", "visa", false);
        assertTrue(bridge.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(bridge).getResultCode());
        assertTrue(server.documents().isEmpty());

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        bridge = capture(server.issueToken(), "generic", true);
        assertTrue(bridge.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(bridge).getResultCode());
    }
}
