package com.ixsafen.api.client.token

/** The SDK token the host app was issued for a flow. */
class Token(val tokenValue: String)
