package com.dalmenia.betdroid_lib.network.retrofit2

interface TACAcceptResponseListener : ServiceListener {
    /**
     * Success carries nothing; a failure carries the exception that stopped the acceptance.
     */
    fun onAcceptSuccess()
    fun onAcceptFailure(e: Exception)
}
