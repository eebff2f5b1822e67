package com.ixsafen.api.client.interceptor

/** The API version a service method's path belongs to. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class API(val version: String)
