package com.ixsafen.android.sdk.capture.internal.util.annotation

/** Marks an API that is meant for the SDK's own use only. */
@Retention(AnnotationRetention.BINARY)
annotation class InternalIxsafenApi
