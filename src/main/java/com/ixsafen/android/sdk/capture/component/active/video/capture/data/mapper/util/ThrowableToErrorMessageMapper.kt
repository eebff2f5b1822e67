package com.ixsafen.android.sdk.capture.component.active.video.capture.data.mapper.util

import android.content.res.Resources
import com.google.gson.Gson
import com.ixsafen.android.sdk.capture.R
import retrofit2.HttpException

/**
 * Gives the message a failed request's body carries, or the generic error text.
 */
class ThrowableToErrorMessageMapper(
    private val gson: Gson,
    private val resources: Resources
) : Mapper<Throwable, String> {
    override fun map(input: Throwable): String {
        // string() reads and closes the body, so it can be read only once.
        val body = (input as? HttpException)?.response()?.errorBody()?.string()
        // Non-HTTP errors, unparsable JSON and a body without a message all fall back to the
        // generic text.
        val message = body?.let { runCatching { gson.fromJson(it, NetworkError::class.java)?.message }.getOrNull() }
        return message ?: resources.getString(R.string.ixsafen_generic_error_doc_capture)
    }
}
