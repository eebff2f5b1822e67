/*
 * Holds an error message that Gson reads from the JSON field named message.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.data.mapper.util

import com.google.gson.annotations.SerializedName

data class NetworkError constructor(
    @SerializedName("message")
    val message: String
)
