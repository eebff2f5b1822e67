/*
 * Wires four providers into the camera controller. The constructor and create() only store them,
 * and get() reads each one once per call and passes the results to newInstance in a fixed order:
 * camera, recorder, face detector reader, persistent-surface check.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera;

import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.facedetector.FaceDetectorImageReader;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.recorder.RecorderWrapper;
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.recorder.persistentsurface.IsPersistentSurfaceSupportedUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new IxsafenCameraControllerImpl on every get() from the camera wrapper, the recorder
 * wrapper, the face detector image reader and the persistent-surface support check.
 */
public final class IxsafenCameraControllerImpl_Factory implements Factory<IxsafenCameraControllerImpl> {
    /**
     * Fields are declared alphabetically, while the constructor, create() and newInstance take
     * them in camera, recorder, face detector, persistent-surface order; keep that argument order
     * when adding a dependency.
     */
    private final Provider<CameraWrapper> cameraWrapperProvider;
    private final Provider<FaceDetectorImageReader> faceDetectorImageReaderProvider;
    private final Provider<IsPersistentSurfaceSupportedUseCase> isPersistentSurfaceSupportedUseCaseProvider;
    private final Provider<RecorderWrapper> recorderWrapperProvider;

    /**
     * Stores the providers without calling them, so building the factory constructs no dependency.
     */
    public IxsafenCameraControllerImpl_Factory(Provider<CameraWrapper> cameraWrapperProvider, Provider<RecorderWrapper> recorderWrapperProvider, Provider<FaceDetectorImageReader> faceDetectorImageReaderProvider, Provider<IsPersistentSurfaceSupportedUseCase> isPersistentSurfaceSupportedUseCaseProvider) {
        this.cameraWrapperProvider = cameraWrapperProvider;
        this.recorderWrapperProvider = recorderWrapperProvider;
        this.faceDetectorImageReaderProvider = faceDetectorImageReaderProvider;
        this.isPersistentSurfaceSupportedUseCaseProvider = isPersistentSurfaceSupportedUseCaseProvider;
    }

    /**
     * Static entry point with the same parameter order as the constructor.
     */
    public static IxsafenCameraControllerImpl_Factory create(Provider<CameraWrapper> cameraWrapperProvider, Provider<RecorderWrapper> recorderWrapperProvider, Provider<FaceDetectorImageReader> faceDetectorImageReaderProvider, Provider<IsPersistentSurfaceSupportedUseCase> isPersistentSurfaceSupportedUseCaseProvider) {
        return new IxsafenCameraControllerImpl_Factory(cameraWrapperProvider, recorderWrapperProvider, faceDetectorImageReaderProvider, isPersistentSurfaceSupportedUseCaseProvider);
    }

    /**
     * Direct construction path for callers that already hold the four dependencies; get() also
     * routes through it.
     */
    public static IxsafenCameraControllerImpl newInstance(CameraWrapper cameraWrapper, RecorderWrapper recorderWrapper, FaceDetectorImageReader faceDetectorImageReader, IsPersistentSurfaceSupportedUseCase isPersistentSurfaceSupportedUseCase) {
        return new IxsafenCameraControllerImpl(cameraWrapper, recorderWrapper, faceDetectorImageReader, isPersistentSurfaceSupportedUseCase);
    }

    @Override // dagger.internal.Factory
    public IxsafenCameraControllerImpl get() {
        // All four providers are queried per call, so whether the controller shares its camera or
        // recorder with other objects depends on cameraWrapperProvider scoping.
        return newInstance(this.cameraWrapperProvider.get(), this.recorderWrapperProvider.get(), this.faceDetectorImageReaderProvider.get(), this.isPersistentSurfaceSupportedUseCaseProvider.get());
    }
}
