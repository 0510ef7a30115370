/*
 * Appends query parameters chosen by the IvpApi annotation on the request's Retrofit method.
 * MOBILE gets the shared set plus ipv4; IM gets the shared set plus token, platform and version;
 * other types pass through. A method without the annotation counts as MOBILE.
 */
package com.welvidor.natives.ivp.common.http.interceptor

import com.welvidor.ivp.core.api.ApiType
import com.welvidor.ivp.core.api.IvpApi
import com.welvidor.natives.ivp.common.CommonData
import com.welvidor.natives.ivp.user.UserDao
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation

class ParameterInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val invocation = request.tag(Invocation::class.java)
        val type = invocation?.method()?.getAnnotation(IvpApi::class.java)?.value ?: ApiType.MOBILE
        // The else branch returns from intercept directly, so only the two listed types reach the
        // rebuilt request below.
        val url =
            when (type) {
                ApiType.MOBILE -> {
                    request.url
                        .addCommonParameters()
                        .addQueryParameter(IPV4, CommonData.getIpv4())
                        .build()
                }
                ApiType.IM -> {
                    request.url
                        .addCommonParameters()
                        .addQueryParameter(TOKEN, UserDao.getImToken2())
                        .addQueryParameter(PLATFORM, "android")
                        .addQueryParameter(VERSION, "6.0")
                        .build()
                }
                else -> return chain.proceed(request)
            }
        // Only the URL is swapped. The method, headers and body of the original request are kept.
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
