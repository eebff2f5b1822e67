/*
 * Abstracts a camera: its CameraCharacteristics, closing and cleanup, plus initialize, reset,
 * preview and recording modes, each taking the target output Surfaces as varargs.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera;

import android.hardware.camera2.CameraCharacteristics;
import android.view.Surface;

public interface CameraWrapper {
    void cleanup();

    void closeCamera();

    CameraCharacteristics getCharacteristics();

    void initialize(Surface... surfaces);

    void reset(Surface... surfaces);

    void setPreviewMode(Surface... surfaces);

    void setRecordingMode(Surface... surfaces);
}
