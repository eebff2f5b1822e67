package com.ixsafen.android.sdk.capture.utils

import android.content.Context
import androidx.annotation.RawRes

class RawResourceReader(private val context: Context) {
    /**
     * Reads the whole resource as UTF-8 text and closes the stream, also when reading throws.
     */
    fun read(@RawRes id: Int) = context.resources.openRawResource(id).bufferedReader().use { it.readText() }
}
