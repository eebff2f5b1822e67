/*
 * Controls camera recording: initialize with a Surface, start and stop recording, read the video
 * file path, and handle reset, stop and destroy.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera;

import android.view.Surface;

public interface IxsafenCameraController {
    String getVideoFilePath();

    void initialize(Surface surface);

    void onDestroy();

    void onStop();

    void reset();

    void startRecording();

    void stopRecording();
}
