package com.ixsafen.android.sdk.capture.ui.camera.liveness

import java.io.File

/** Looks after the media files a capture session leaves in the capture directory. */
class LivenessInteractor {

    /**
     * Deletes only the files directly in dir whose names start with one of the prefixes. With no
     * prefixes nothing matches. listFiles gives null when dir is not a readable directory, and
     * then nothing is deleted. A file that fails to delete is skipped silently.
     */
    fun deleteCaptures(dir: File, vararg filePrefix: String) {
        dir.listFiles { _, name -> filePrefix.any { name.startsWith(it) } }?.forEach { it.delete() }
    }
}
