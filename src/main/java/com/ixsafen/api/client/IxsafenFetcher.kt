package com.ixsafen.api.client

import com.ixsafen.api.client.exception.TokenExpiredException
import com.ixsafen.api.client.interceptor.API
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Invocation
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the API services: each request goes to its API version's path with the SDK token, and a
 * 401 answer fails it with TokenExpiredException.
 */
class IxsafenFetcher(baseUrl: String, private val sdkToken: String) {
    private val retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(OkHttpClient.Builder().addInterceptor(::intercept).build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()

    fun <T> create(service: Class<T>): T = retrofit.create(service)

    private fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The version comes from the API annotation on the called service method. Requests without
        // one use v3.
        val version = request.tag(Invocation::class.java)?.method()?.getAnnotation(API::class.java)?.version
            ?: DEFAULT_VERSION
        // The version goes in front of the full path, so /documents becomes /v3/documents.
        val url = request.url().newBuilder().encodedPath("/" + version + request.url().encodedPath()).build()
        val response = chain.proceed(
            request.newBuilder().url(url).header("Authorization", "Token token=$sdkToken").build()
        )
        // The body is closed before throwing, since the caller never receives this response to
        // close it.
        if (response.code() == 401) {
            response.close()
            throw TokenExpiredException()
        }
        return response
    }

    companion object {
        private const val DEFAULT_VERSION = "v3"

        /** The API's base URL; the system property ixsafen.api.url points it elsewhere. */
        @JvmStatic
        fun baseUrl(): String = System.getProperty("ixsafen.api.url", "https://api.ixsafen.com/")
    }
}
