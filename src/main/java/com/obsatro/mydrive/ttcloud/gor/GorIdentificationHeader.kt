package com.obsatro.mydrive.ttcloud.gor

import okhttp3.Interceptor

/**
 * Names the app and its version to the GOR services on every request.
 */
object GorIdentificationHeader {
    private const val HEADER = "X-Gor-Client"

    fun getInterceptor(appVersion: String?) = Interceptor { chain ->
        chain.proceed(chain.request().newBuilder().header(HEADER, "MyDrive-Android/${appVersion ?: "unknown"}").build())
    }
}
