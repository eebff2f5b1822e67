package com.ixsafen.android.sdk.capture.component.active.video.capture;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.media.Image;
import android.os.Looper;
import android.view.Surface;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.ixsafen.android.sdk.capture.R;
import com.ixsafen.android.sdk.capture.component.active.video.capture.data.mapper.util.ThrowableToErrorMessageMapper;
import com.ixsafen.android.sdk.capture.component.active.video.capture.data.mapper.util.ThrowableToErrorMessageMapper_Factory;
import com.ixsafen.android.sdk.capture.component.active.video.capture.data.remote.ActiveVideoCaptureApi;
import com.ixsafen.android.sdk.capture.component.active.video.capture.di.host.AVCHostModule_Companion_ProvideActiveVideoCaptureApiFactory;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.CameraWrapper;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.IxsafenCameraControllerImpl;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.IxsafenCameraControllerImpl_Factory;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.facedetector.FaceDetectorImageReader;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.facedetector.FaceDetectorImpl;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.recorder.RecorderWrapper;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.recorder.persistentsurface.IsPersistentSurfaceSupportedUseCase;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.facedetector.FaceDetectorResult;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.util.CameraRotationUtil;
import com.ixsafen.android.sdk.capture.internal.util.IxsafenRectF;
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider;
import com.ixsafen.api.client.IxsafenFetcher;
import com.ixsafen.api.client.data.DocumentMediaUploadResponse;
import com.ixsafen.api.stub.IxsafenApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Arrays;

import dagger.internal.InstanceFactory;
import io.reactivex.rxjava3.observers.TestObserver;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@RunWith(RobolectricTestRunner.class)
public class FaceScanTest {
    /**
     * The Robolectric application supplies the resources, cache directory and window service used
     * below.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * uploadFaceScan takes its type and metadata as plain-text multipart bodies, not as strings.
     */
    private static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    @Test
    public void faceScanUploadGetsItsIdAndServerErrorMapsToItsMessage() throws Exception {
        IxsafenApiServer server = new IxsafenApiServer();
        // start() gives the stub server's base URL, and issueToken() gives a token that this
        // server accepts.
        IxsafenFetcher fetcher = new IxsafenFetcher(server.start(), server.issueToken());
        ActiveVideoCaptureApi api =
                AVCHostModule_Companion_ProvideActiveVideoCaptureApiFactory.create(InstanceFactory.create(fetcher)).get();
        byte[] video = {1, 2, 3, 4};
        // The stub stores each upload's bytes and form fields under the media id it returns. The
        // asserts below read them back through that id.
        DocumentMediaUploadResponse response = api.uploadFaceScan(
                MultipartBody.Part.createFormData("file", "scan.mp4", RequestBody.create(MediaType.parse("video/mp4"), video)),
                text("face_video"), text("{}")).blockingGet();
        assertArrayEquals(video, server.media(response.getMediaId()).data);
        assertEquals("face_video", server.media(response.getMediaId()).fields.get("type"));

        ThrowableToErrorMessageMapper mapper = ThrowableToErrorMessageMapper_Factory.create(
                InstanceFactory.create(new Gson()), InstanceFactory.create(context.getResources())).get();
        try {
            // createFormData(name, value) builds a plain field named "file" with no filename or
            // content, so the server rejects the request.
            api.uploadFaceScan(MultipartBody.Part.createFormData("file", "no file"), text("face_video"), text("{}")).blockingGet();
            fail();
        } catch (RuntimeException e) {
            // The mapper turns the server's error response into the server's own message text.
            assertEquals("No file part in the upload", mapper.map(e));
        }
        // A throwable that carries no server response maps to the generic capture error string.
        assertEquals(context.getString(R.string.ixsafen_generic_error_doc_capture), mapper.map(new IllegalStateException()));
        server.stop();
    }

    /** A 40x30 luminance frame, dark with an optional bright block at x 5..15, y 4..12. */
    private static Image frame(boolean face, boolean[] closed) {
        // One byte per pixel with a row stride of 40, so pixel (x, row) is at row * 40 + x. The
        // fill ends are exclusive, so the block covers columns 5..14 and rows 4..11.
        byte[] y = new byte[40 * 30];
        Arrays.fill(y, (byte) 20);
        for (int row = 4; face && row < 12; row++) Arrays.fill(y, row * 40 + 5, row * 40 + 15, (byte) 220);
        Image.Plane plane = new Image.Plane() {
            @Override public int getRowStride() { return 40; }
            @Override public int getPixelStride() { return 1; }
            @Override public ByteBuffer getBuffer() { return ByteBuffer.wrap(y); }
        };
        // Image's base-class accessors throw IllegalStateException unless this flag is set.
        return new Image() {
            { mIsImageValid = true; }
            @Override public int getFormat() { return ImageFormat.YUV_420_888; }
            @Override public int getWidth() { return 40; }
            @Override public int getHeight() { return 30; }
            @Override public long getTimestamp() { return 0; }
            @Override public int getTransform() { return 0; }
            @Override public int getScalingMode() { return 0; }
            @Override public Plane[] getPlanes() { return new Plane[]{plane}; }
            // Records that the detector released the frame, which the test asserts after each
            // result.
            @Override public void close() { closed[0] = true; }
        };
    }

    @Test
    public void detectorGivesMirroredFaceBoxOrNoFace() throws Exception {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        // A 270-degree sensor swaps the frame's axes, so the 40x30 frame becomes a 30x40 input
        // rect.
        shadowOf(characteristics).set(CameraCharacteristics.SENSOR_ORIENTATION, 270);
        FaceDetectorImpl detector = new FaceDetectorImpl(new CameraRotationUtil(characteristics,
                (WindowManager) context.getSystemService(Context.WINDOW_SERVICE)), new SchedulersProvider());
        // Subscribed before the first frame is processed, so its result is captured.
        TestObserver<FaceDetectorResult> results = detector.getResultObservable().test();
        boolean[] closed = new boolean[1];
        detector.process(frame(true, closed));
        // Results are delivered through the paused main looper, so it is idled on each pass. The
        // wait is at most 500 x 10 ms.
        for (int i = 0; i < 500 && results.values().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        FaceDetectorResult.FaceDetected detected = (FaceDetectorResult.FaceDetected) results.values().get(0);
        assertEquals(new IxsafenRectF(0f, 0f, 30f, 40f), detected.getInputRect());
        // Worked numbers: rows 4..12 map to x = 30 - 12 .. 30 - 4 = 18..26, and columns 5..15 map
        // to y = 40 - 15 .. 40 - 5 = 25..35.
        assertEquals(new IxsafenRectF(18f, 25f, 26f, 35f), detected.getFaceRect());
        assertTrue(closed[0]);

        detector.process(frame(false, closed));
        for (int i = 0; i < 500 && results.values().size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A uniform frame gives the NoFaceDetected singleton as the second result.
        assertEquals(FaceDetectorResult.NoFaceDetected.INSTANCE, results.values().get(1));
    }

    @Test
    public void cameraControllerRecordsToItsFileAndBackToPreview() {
        List<String> calls = new ArrayList<>();
        CameraWrapper camera = (CameraWrapper) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{CameraWrapper.class}, (proxy, method, args) -> {
                    // Each call is logged as its method name plus the length of its first
                    // argument, a surface array. A call without arguments logs only the name.
                    calls.add(method.getName() + (args == null ? "" : ((Object[]) args[0]).length));
                    return null;
                });
        // The detector and preview surfaces use different texture names (1 and 0) so they stay
        // distinct.
        Surface detectorSurface = new Surface(new SurfaceTexture(1));
        FaceDetectorImageReader reader = new FaceDetectorImageReader() {
            @Override public Surface getSurface() { return detectorSurface; }
            @Override public void close() { calls.add("readerClosed"); }
        };
        IxsafenCameraControllerImpl controller = IxsafenCameraControllerImpl_Factory.create(InstanceFactory.create(camera),
                InstanceFactory.create(new RecorderWrapper(context)), InstanceFactory.create(reader),
                InstanceFactory.create(new IsPersistentSurfaceSupportedUseCase())).get();
        controller.initialize(new Surface(new SurfaceTexture(0)));
        controller.startRecording();
        // The recording goes to a file under the app's cache directory.
        assertTrue(controller.getVideoFilePath().startsWith(context.getCacheDir().getPath()));
        controller.stopRecording();
        controller.onDestroy();
        // Surface counts: preview plus detector is 2, adding the recorder is 3, and back to
        // preview is 2. On destroy, the reader closes before the camera is cleaned up.
        assertEquals(List.of("initialize2", "setRecordingMode3", "setPreviewMode2", "readerClosed", "cleanup"), calls);
    }
}
