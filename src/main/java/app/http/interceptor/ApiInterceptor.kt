/*
 * An OkHttp interceptor whose behaviour is chosen once by the constructor's kind. Kind 0 settles a
 * request against an absent cache, kind 1 moves the request onto the domain configured for its API
 * target, kind 2 adds a sessionId header, kind 3 appends common query parameters, and kind 4
 * overrides the read timeout from a request header; any other kind forwards the request untouched.
 * Kinds 1 to 3 read the target from the IvpApi annotation on the Retrofit method tagged on the
 * request. Every branch casts the chain to RealInterceptorChain, so the interceptor only works
 * inside OkHttp's own chain. The suppression lets it reach OkHttp internals such as
 * CacheStrategy's constructor and EMPTY_RESPONSE.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.http.interceptor

import android.support.v4.media.LiveRoomUtils
import app.ui2.CommonUtils
import app.bindings.UiHelper
import com.welvidor.ivp.core.api.IvpApi
import app.startup.RouteInterceptor
import okhttp3.internal.http.RealInterceptorChain
import okhttp3.EventListener
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.EMPTY_RESPONSE
import okhttp3.internal.cache.CacheStrategy
import okhttp3.internal.checkDuration
import okhttp3.internal.closeQuietly
import com.welvidor.ivp.core.api.ApiType as ApiTarget
import java.lang.reflect.Method
import java.util.Collections
import java.util.concurrent.TimeUnit
import app.callback.CallbackHub
import app.config.UserCache
import com.welvidor.natives.ivp.common.CommonData
import com.welvidor.natives.ivp.common.http.interceptor.addCommonParameters
import okhttp3.internal.connection.RealCall
import retrofit2.Invocation
import retrofit2.http.GET
import retrofit2.http.POST
import app.ui2.CommonUtils as UtilsSi
import app.ui2.SharedPrefs

/**
 * 按 kind 选择不同的请求处理逻辑
 */
class ApiInterceptor(val kind: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return when (kind) {
            0 -> { // 0. 缓存控制（无缓存对象）
                // The cast throws ClassCastException for any chain that is not OkHttp's
                // RealInterceptorChain; the same holds in every branch below.
                val realChain = chain as RealInterceptorChain
                val call = realChain.call as RealCall
                System.currentTimeMillis()
                val request = realChain.request

                // first：网络请求，second：缓存应答
                var strategy = CacheStrategy(request, null)
                // No cache is consulted, so the strategy always carries the request itself and a
                // null cached response; only-if-cached drops the network request too, which leaves
                // nothing to answer with.
                if (request.cacheControl.onlyIfCached) {
                    strategy = CacheStrategy(null, null)
                }
                val networkRequest = strategy.networkRequest
                val cacheResponse = strategy.cacheResponse
                // Falls back to the no-op listener so the event callbacks below can be called
                // without null checks.
                val listener = call.eventListener ?: EventListener.NONE

                // Both slots are null only in the only-if-cached case, which gets a hand-built 504
                // instead of any network call.
                if (networkRequest == null && cacheResponse == null) {
                    // 只允许使用缓存但没有缓存，返回 504
                    val body = EMPTY_RESPONSE
                    val namesAndValues = ArrayList<String>(20)
                    val protocol = Protocol.HTTP_1_1
                    val receivedAt = System.currentTimeMillis()
                    // namesAndValues is never filled, so the 504 carries no headers at all.
                    val headers = Headers.headersOf(*namesAndValues.toTypedArray())
                    // Positional arguments: code 504, no handshake, an empty body, no linked
                    // network, cache or prior responses, a sent time of -1 since nothing was sent,
                    // the local receive time, and no exchange.
                    val response = Response(
                        request, protocol, "Unsatisfiable Request (only-if-cached)", 504, null,
                        headers, body, null, null, null, -1L, receivedAt, null
                    )
                    listener.satisfactionFailure(call, response)
                    response
                } else if (networkRequest == null) {
                    // 直接使用缓存应答
                    val builder = cacheResponse!!.newBuilder()
                    val strippedCache = stripBody(cacheResponse)
                    builder.cacheResponse(strippedCache)
                    val response = builder.build()
                    listener.cacheHit(call, response)
                    response
                } else {
                    if (cacheResponse != null) {
                        listener.cacheConditionalHit(call, cacheResponse)
                    }
                    // 调用下一个拦截器获取网络应答
                    val networkResponse = realChain.proceed(networkRequest)
                    if (cacheResponse != null) {
                        if (networkResponse.code == 304) {
                            // 合并缓存应答与网络应答的头部
                            val builder = cacheResponse.newBuilder()
                            val cachedHeaders = cacheResponse.headers
                            val networkHeaders = networkResponse.headers
                            val headersBuilder = Headers.Builder()
                            val cachedSize = cachedHeaders.size
                            for (index in 0 until cachedSize) {
                                val name = cachedHeaders.name(index)
                                val value = cachedHeaders.value(index)
                                if ((!"Warning".equals(name, ignoreCase = true) || !value.startsWith("1")) &&
                                    ("Content-Length".equals(name, ignoreCase = true) ||
                                        "Content-Encoding".equals(name, ignoreCase = true) ||
                                        "Content-Type".equals(name, ignoreCase = true) ||
                                        !UiHelper.isEndToEnd(name) ||
                                        networkHeaders.get(name) == null)
                                ) {
                                    headersBuilder.add(name, value)
                                }
                            }
                            val networkSize = networkHeaders.size
                            for (index in 0 until networkSize) {
                                val name = networkHeaders.name(index)
                                if (!"Content-Length".equals(name, ignoreCase = true) &&
                                    !"Content-Encoding".equals(name, ignoreCase = true) &&
                                    !"Content-Type".equals(name, ignoreCase = true) &&
                                    UiHelper.isEndToEnd(name)
                                ) {
                                    headersBuilder.add(name, networkHeaders.value(index))
                                }
                            }
                            builder.headers = headersBuilder.build().newBuilder()
                            builder.sentRequestAtMillis = networkResponse.sentRequestAtMillis      // 请求发送时间
                            builder.receivedResponseAtMillis = networkResponse.receivedResponseAtMillis  // 应答接收时间
                            val strippedCache = stripBody(cacheResponse)
                            builder.cacheResponse(strippedCache)
                            val strippedNetwork = stripBody(networkResponse)
                            builder.networkResponse(strippedNetwork)
                            builder.build()
                            networkResponse.body!!.close()
                            // 缓存对象为空，此处抛出 NullPointerException
                            throw NullPointerException()
                        }
                        cacheResponse.body?.closeQuietly()   // 关闭缓存应答
                    }
                    // The returned response keeps the network body, while the copies linked as
                    // cacheResponse and networkResponse are body-less, so the body is read and
                    // closed only once.
                    val builder = networkResponse.newBuilder()
                    val strippedCache = if (cacheResponse != null) {
                        stripBody(cacheResponse)
                    } else {
                        null
                    }
                    builder.cacheResponse(strippedCache)
                    val strippedNetwork = stripBody(networkResponse)
                    builder.networkResponse(strippedNetwork)
                    builder.build()
                }
            }

            1 -> { // 1. 域名切换
                val realChain = chain as RealInterceptorChain
                val request = realChain.request
                val url = request.url

                // Retrofit tags each request with the Invocation of the interface method; a
                // missing tag or annotation makes the target MOBILE.
                val invocation = request.tag(Invocation::class.java)
                val method: Method? = invocation?.method()
                val apiTarget = method?.getAnnotation(IvpApi::class.java)?.value ?: ApiTarget.MOBILE

                // 根据请求目标选择域名
                val domain = when (apiTarget) {
                    // The `!!` throws NullPointerException if no environment config is available,
                    // and the request then fails before proceeding.
                    ApiTarget.MOBILE -> LiveRoomUtils.getCurrentEnvConfig()!!.baseUrl
                    ApiTarget.IM -> LiveRoomUtils.getCurrentEnvConfig()!!.imUrl
                    else -> {
                        // Any target other than MOBILE and IM is logged and forwarded unchanged;
                        // the return exits intercept directly instead of producing a value for
                        // domain.
                        CallbackHub.log()
                        return realChain.proceed(request)
                    }
                }
                val domainBuilder = HttpUrl.Builder()
                // With a null base, domain must be an absolute URL.
                domainBuilder.parse(null, domain!!)
                val domainUrl = domainBuilder.build()

                // Only scheme, host and port are compared, so a request already on the target host
                // passes untouched even if the domain's own path differs.
                if (domainUrl.scheme == url.scheme &&
                    domainUrl.host == url.host &&
                    domainUrl.port == url.port
                ) {   // 域名相同
                    realChain.proceed(request)
                } else {
                    val urlBuilder = domainUrl.newBuilder()

                    // 1.从原 Url 中获取 path (minus the base URL's own path, which Retrofit put in front)
                    val basePath = HttpUrl.Builder().parse(null, LiveRoomUtils.getCurrentEnvConfig()!!.baseUrl).build().encodedPath
                    // Removes the baseUrl path that Retrofit put in front. Example: basePath
                    // "/api/" and request path "/api/user/info" leave "user/info", which is
                    // appended segment by segment after the domain's path. If the request path
                    // does not start with basePath, removePrefix leaves it whole and every segment
                    // is carried over.
                    val paths = url.encodedPath.removePrefix(basePath)
                    if (!paths.isNullOrEmpty()) {
                        for (path in paths.split("/")) {
                            // Empty segments from leading, doubled or trailing slashes are
                            // skipped, so a trailing slash on the original path is not kept.
                            if (path.isNotEmpty()) {
                                // 2.将 path 拼接到新的 Url
                                urlBuilder.addEncodedPathSegment(path)
                            }
                        }
                    }

                    // 3.迁移原来的 query 参数
                    // Each name is re-added with every value from
                    // url.queryParameterValues(name).
                    val queryNames: Set<String> = url.queryParameterNames
                    // Parameters come out grouped by name: a=1&b=2&a=3 becomes a=1&a=3&b=2. Values
                    // are appended after any query the domain URL already has.
                    for (name in queryNames) {
                        for (value in url.queryParameterValues(name)) {
                            urlBuilder.addQueryParameter(name, value)
                        }
                    }
                    val newUrl = urlBuilder.build()
                    CallbackHub.log()

                    val requestBuilder = request.newBuilder()
                    // Only the URL changes; method, headers, body and tags carry over from the
                    // original request.
                    requestBuilder.url = newUrl
                    realChain.proceed(requestBuilder.build())
                }
            }

            2 -> { // 2. 非 WEB 接口添加 sessionId 头
                val realChain = chain as RealInterceptorChain
                val request = realChain.request
                val invocation = request.tag(Invocation::class.java)
                // Untagged or unannotated requests count as MOBILE and therefore receive the
                // header.
                val apiTarget = invocation?.method()?.getAnnotation(IvpApi::class.java)?.value
                    ?: ApiTarget.MOBILE

                if (apiTarget == ApiTarget.WEB) {
                    realChain.proceed(request)
                } else {
                    val builder = request.newBuilder()
                    val sessionId = CommonUtils.getCurrentUser().sessionId
                    // header() replaces any sessionId header already on the request instead of
                    // adding a second one.
                    builder.header("sessionId", sessionId)
                    realChain.proceed(builder.build())
                }
            }

            3 -> { // 3. 拼装公共 query 参数
                val realChain = chain as RealInterceptorChain
                val request = realChain.request
                val invocation = request.tag(Invocation::class.java)
                val url = request.url
                val apiTarget = invocation?.method()?.getAnnotation(IvpApi::class.java)?.value
                    ?: ApiTarget.MOBILE

                // Both targets get the same common fields (addCommonParameters); the ACID=1002 flag
                // selects nothing there.
                val subSystem = url.queryParameter("ACID") == "1002"
                val newUrl = when (apiTarget) {
                    ApiTarget.IM -> {
                        // The IM fields are appended after whatever addCommonParameters produces,
                        // so a name already on the URL ends up there twice.
                        val urlBuilder = url.addCommonParameters()
                        urlBuilder.addQueryParameter("token", CommonUtils.getCurrentUser().imToken)
                        urlBuilder.addQueryParameter("platform", "android")
                        urlBuilder.addQueryParameter("version", "6.0")
                        urlBuilder.build()
                    }

                    ApiTarget.MOBILE -> {
                        val urlBuilder = url.addCommonParameters()
                        urlBuilder.addQueryParameter(
                            "ipv4",
                            if (CommonData.getIpv4().isNotEmpty()) CommonData.getIpv4()
                            else SharedPrefs.getInstance("").getString("ipv4")
                        )
                        urlBuilder.build()
                    }

                    else -> return realChain.proceed(request)
                }

                // Both targets reach here with a rebuilt URL; everything else on the request is
                // kept.
                val builder = request.newBuilder()
                builder.url = newUrl
                realChain.proceed(builder.build())
            }

            4 -> { // 4. 单独接口的读取超时时间
                val realChain = chain as RealInterceptorChain
                val request = realChain.request
                // Starts from the chain's current read timeout, which is kept when the
                // read_timeout header is absent or empty.
                var readTimeout = realChain.readTimeoutMillis
                // The header is only read, never removed, so it is still sent with the request.
                val timeout = request.headers.get("read_timeout")
                if (!timeout.isNullOrEmpty()) {
                    // The header text goes through UtilsSi.parseIntOrFallback with 10000 as the
                    // first argument, and the result is taken as milliseconds.
                    readTimeout = UtilsSi.parseIntOrFallback(10000, timeout)
                }
                val unit = TimeUnit.MILLISECONDS
                // A non-null exchange means the interceptor sits in the network part of the chain,
                // where the timeout can no longer be changed, so it must be installed as an
                // application interceptor.
                if (realChain.exchange != null) {
                    throw IllegalStateException("Timeouts can't be adjusted in a network interceptor")
                }
                // checkDuration rejects negative values and values too large for an Int of
                // milliseconds. The copied chain applies the new timeout only to this call's
                // downstream steps; the client's setting is left as it is.
                realChain.copy(readTimeoutMillis = checkDuration("readTimeout", readTimeout.toLong(), unit))
                    .proceed(request)
            }

            else -> {
                // Unknown kinds forward the original request as it is.
                val realChain = chain as RealInterceptorChain
                realChain.proceed(realChain.request)
            }
        }
    }
}

/** A copy of [response] without its body, as kept in the cache and network slots of another response. */
private fun stripBody(response: Response?): Response? =
    if (response?.body != null) response.newBuilder().body(null).build() else response
