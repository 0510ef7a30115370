/*
 * Sets each call's read timeout in milliseconds. The value comes from a read_timeout header when
 * one is present, and otherwise equals the chain's connect timeout.
 */
package com.welvidor.natives.ivp.common.http.interceptor

import com.welvidor.ivp.core.util.parseIntOrDefault
import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

/**
 * Changes the default timeout time through this Interceptor.
 *
 */
class TimeoutInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val defaultTimeout = chain.connectTimeoutMillis()
        var timeoutInt = defaultTimeout
        val readTimeout = request.header("read_timeout")
        if (readTimeout != null && readTimeout.isNotEmpty()) {
            // parseIntOrDefault is given 10000 as its default.
            timeoutInt = parseIntOrDefault(readTimeout, 10000)
        }
        // The read_timeout header is not removed, so it goes out with the request.
        return chain
            .withReadTimeout(timeoutInt, TimeUnit.MILLISECONDS)
            .proceed(chain.request())
    }
}
