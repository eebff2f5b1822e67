package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.recorder.persistentsurface

import android.media.MediaCodec

/** Whether the device's codecs give a persistent input surface for the recorder. */
class IsPersistentSurfaceSupportedUseCase {
    /**
     * Probes by creating and releasing a throwaway surface. Any exception counts as unsupported.
     */
    operator fun invoke() = try {
        MediaCodec.createPersistentInputSurface().release()
        true
    } catch (e: Exception) {
        false
    }
}
