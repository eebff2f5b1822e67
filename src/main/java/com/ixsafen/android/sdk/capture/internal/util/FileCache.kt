package com.ixsafen.android.sdk.capture.internal.util

import java.io.File

/** Files kept in a directory under a key. */
class FileCache(private val dir: File) {
    /**
     * Null when no file is stored under the key.
     */
    fun get(key: String) = File(dir, key).takeIf { it.exists() }

    /**
     * Creates the directory if needed and overwrites any file already stored under the key.
     */
    fun put(key: String, data: ByteArray) = File(dir.apply { mkdirs() }, key).apply { writeBytes(data) }
}
