/*
 * Adds the user's token and id from UserDao, device and protocol fields from ProtocolUtils, and
 * fixed platform and version values as query parameters on every request in the OkHttp chain, then
 * forwards the rebuilt request.
 */
package com.welvidor.natives.ivp.common.http.interceptor

import com.welvidor.natives.ivp.common.util.ProtocolUtils
import com.welvidor.natives.ivp.user.UserDao
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class IMParamsInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest: Request = chain.request()
        // A userId of 0 is sent as "-1". Any other value is sent as its decimal string, so 42
        // becomes "42".
        val userId = if (UserDao.userId() == 0) "-1" else "${UserDao.userId()}"
        val url = originalRequest.url.newBuilder()
            .addQueryParameter("token", UserDao.token())
            .addQueryParameter("userId", userId)
            .addQueryParameter("vendorId", ProtocolUtils.vendorId())
            .addQueryParameter("VERS", ProtocolUtils.version())
            .addQueryParameter("fromType", "${ProtocolUtils.fromType}")
            .addQueryParameter("imei", ProtocolUtils.imei())
            .addQueryParameter("osVersion", ProtocolUtils.osVersion())
            .addQueryParameter("model", ProtocolUtils.model())
            .addQueryParameter("platform", "android")
            .addQueryParameter("version", "6.0")
            .build()
        // Only the URL is replaced. The method, headers and body carry over from the original
        // request through newBuilder.
        val request = originalRequest.newBuilder().url(url).build()

        return chain.proceed(request)
    }
}
