package com.ixsafen.api.client.exception

import java.io.IOException

/**
 * It is an IOException, so OkHttp and Retrofit deliver it to the caller as a failed request.
 */
class TokenExpiredException : IOException("SDK token expired")
