/*
 * Adds a sessionId header from the stored user to each request, except requests whose Retrofit
 * method is marked as a WEB API. Methods without the IvpApi annotation count as MOBILE.
 */
package com.welvidor.natives.ivp.common.http.interceptor

import com.welvidor.ivp.core.api.ApiType
import com.welvidor.ivp.core.api.IvpApi
import com.welvidor.natives.ivp.user.UserDao
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation

class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val invocation = request.tag(Invocation::class.java)
        val type = invocation?.method()?.getAnnotation(IvpApi::class.java)?.value ?: ApiType.MOBILE
        // web api 不需要添加 sessionId
        if (type == ApiType.WEB) {
            return chain.proceed(request)
        }
        // header() replaces any existing sessionId value instead of adding a second one.
        val newBuilder =
            request
                .newBuilder()
                .header("sessionId", UserDao.getUser().sessionId)
        return chain.proceed(newBuilder.build())
    }
}
