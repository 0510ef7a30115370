package com.welvidor.natives.ivp.common.http.interceptor

import com.welvidor.ivp.core.api.ApiType
import com.welvidor.ivp.core.api.IvpApi
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.HttpUrl.Companion.toHttpUrl
import retrofit2.Invocation
import retrofit2.http.GET
import retrofit2.http.POST
import java.io.IOException

/**
 * 网络请求 url 拦截拦截器
 *
 */
class BaseUrlInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url
        val invocation = request.tag(Invocation::class.java)
        val method = invocation?.method()
        // Requests without an Invocation tag or an IvpApi annotation are treated as MOBILE.
        val type = method?.getAnnotation(IvpApi::class.java)?.value ?: ApiType.MOBILE
        val baseUrl = when (type) {
            ApiType.MOBILE -> UrlHelper.getMobileBaseUrl()
            ApiType.IM -> UrlHelper.getImBaseUrl()
            else -> {
                // Any other type goes out with its URL unchanged.
                Timber.k("proceed with ${type.name} $url")
                return chain.proceed(request)
            }
        }
        val baseUrlHttp = baseUrl.toHttpUrl()
        // If the request already targets the base URL's host, port and exact path, it is sent as
        // is.
        if (baseUrlHttp.host == request.url.host
            && baseUrlHttp.encodedPath == request.url.encodedPath
            && baseUrlHttp.port == request.url.port
        ) {
            return chain.proceed(request)
        }

        //取得请求方法定义的API路径，替换当前BaseUrl
        val currentUrl =
            baseUrlHttp
                .newBuilder().also { urlBuilder ->
                    // The request's own path, minus the mobile base URL's path that Retrofit put in
                    // front. Empty segments are skipped, so "a//b/" adds a and b after the base URL's own path.
                    var path = url.encodedPath.removePrefix(UrlHelper.getMobileBaseUrl().toHttpUrl().encodedPath)
                    if (!path.isNullOrEmpty()) {
                        path.split("/").forEach {
                            if (it.isNotEmpty()) {
                                urlBuilder.addEncodedPathSegment(it)
                            }
                        }
                    }

                    // copy all parameters
                    val parameterNames = url.queryParameterNames
                    // The names come as a set; a name that repeats is re-added with each of its values.
                    parameterNames.forEach { s ->
                        url.queryParameterValues(s).forEach { urlBuilder.addQueryParameter(s, it) }
                    }
                }
                .build()
        Timber.k("baseUrl changed: original: ${request.url} new url: $currentUrl")
        return chain.proceed(request.newBuilder().url(currentUrl).build())
    }
}
