package com.ixsafen.android.sdk.capture.errors

/**
 * Open so that specific errors can extend it. The message may be null.
 */
open class IxsafenException(message: String?) : Exception(message)
