package com.ixsafen.android.sdk.capture.component.active.video.capture.data.remote

import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface AVCGuidanceVideoApi {
    @Streaming
    @GET
    fun download(@Url url: String): Single<ResponseBody>
}
