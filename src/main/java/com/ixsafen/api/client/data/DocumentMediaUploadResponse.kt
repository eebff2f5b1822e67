package com.ixsafen.api.client.data

import com.google.gson.annotations.SerializedName

/**
 * mediaId is null when the JSON has no media_id field.
 */
data class DocumentMediaUploadResponse(@SerializedName("media_id") val mediaId: String?)
