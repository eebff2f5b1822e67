package com.ixsafen.android.sdk.capture.upload

/**
 * Only InvalidCertificate carries data, so it alone is a class with distinct instances. The others
 * are singletons.
 */
sealed class ErrorType {
    object Network : ErrorType()
    object TokenExpired : ErrorType()
    object Generic : ErrorType()
    class InvalidCertificate(val message: String) : ErrorType()
}
