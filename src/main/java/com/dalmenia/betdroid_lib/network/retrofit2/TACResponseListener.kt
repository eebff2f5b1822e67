package com.dalmenia.betdroid_lib.network.retrofit2

import com.dalmenia.betdroid_lib.login.TaCContent

interface TACResponseListener : ServiceListener {
    /**
     * tacContent can be null, for example when the operator has no terms.
     */
    fun onSuccess(tacContent: TaCContent?)
    fun onFailure(e: Exception)
}
