/*
 * Keeps one Retrofit instance, built lazily, behind a process-wide singleton and hands out service
 * interfaces created from it. That Retrofit uses a client derived from the shared base
 * OkHttpClient, with a DNS choice, a chain of interceptors and a base URL from UrlHelper. The
 * companion also turns maps into JSON request bodies, either plain or wrapped with a request
 * stamp. Its many extension and property forms all lead to the same few functions.
 */
package com.welvidor.natives.ivp.common.http

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.gson.GsonBuilder
import com.welvidor.ivp.core.api.IMService
import com.welvidor.ivp.core.util.Utils
import com.welvidor.ivp.core.util.jsonMediaType
import com.welvidor.natives.ivp.common.bean.ImiRequestBean
import com.welvidor.natives.ivp.common.http.factory.GsonOrStringConvertFactory
import com.welvidor.natives.ivp.common.http.factory.StringConvertFactory
import com.welvidor.natives.ivp.common.http.factory.WebApiConverterFactory
import com.welvidor.natives.ivp.common.http.interceptor.BaseUrlInterceptor
import com.welvidor.natives.ivp.common.http.interceptor.HeaderInterceptor
import com.welvidor.natives.ivp.common.http.interceptor.LogInterceptor
import com.welvidor.natives.ivp.common.http.interceptor.ParameterInterceptor
import com.welvidor.natives.ivp.common.http.interceptor.TimeoutInterceptor
import com.welvidor.natives.ivp.common.http.networkapi.ImageService
import com.welvidor.natives.ivp.common.http.networkapi.MobileService
import com.welvidor.natives.ivp.common.http.networkapi.WebService
import com.welvidor.natives.ivp.common.http.protocol.RequestParams
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper
import kotlin.Lazy
import okhttp3.Dns
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetManager private constructor() {

    /**
     * Built on the first getRetrofit call, not at construction. Kotlin's default lazy is
     * synchronized, so concurrent first calls still build only one.
     */
    private val retrofit: Lazy<Retrofit> = lazy {
        buildRetrofit()
    }

    private fun getRetrofit() = retrofit.value

    fun buildRetrofit(): Retrofit {
        // newBuilder shares the base client's connection pool and dispatcher, but the settings
        // below go only to the derived client. Callers of getOkHttpClient get none of these
        // interceptors.
        val builder = client.newBuilder()
        // 根据是否有代理决定使用哪个Dns
        val proxyDns: Dns? = if (ProxyUtils.hasProxy()) {
            // SYSTEM是OkHttp内部自动定义的系统域名解析对象
            Dns.SYSTEM
        } else {
            ProxyUtils.getInstance()
        }

        // Application interceptors run in the order they are added. BaseUrlInterceptor sees each
        // request first and TimeoutInterceptor last, so a change made by an earlier one reaches
        // all later ones.
        builder.dns(dns = proxyDns!!)
            // 主要用来给接口修改baseUrl用的
            .addInterceptor(BaseUrlInterceptor())
            .addInterceptor(createChuckerInterceptor())
            // 用来给接口加一些公共参数
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(ParameterInterceptor())
            // 添加日志拦截器 实现日志打印
            .addInterceptor(LogInterceptor(true))
            .addInterceptor(TimeoutInterceptor())

        // Retrofit asks converter factories in the order added. WebApiConverterFactory gets the
        // first chance at each type, and the Gson-or-String factory handles what it declines.
        return Retrofit.Builder()
            .baseUrl(UrlHelper.getMobileBaseUrl())
            .addConverterFactory(WebApiConverterFactory())
            .addConverterFactory(
                GsonOrStringConvertFactory.create(
                    GsonConverterFactory.create(),
                    StringConvertFactory.create()
                )
            )
            .client(builder.build())
            .build()
    }

    companion object {
        /**
         * Together with the lock in getInstance, this makes the stored instance visible to every
         * thread.
         */
        @Volatile
        private var instance: NetManager? = null

        private val client = OkHttpClient()

        /**
         * alwaysReadResponseBody makes Chucker read response bodies even when the caller does not
         * consume them.
         */
        private fun createChuckerInterceptor(): ChuckerInterceptor {
            val context = Utils.getApplication()
            return ChuckerInterceptor.Builder(context)
                .alwaysReadResponseBody(true)
                .build()
        }

        fun getInstance(): NetManager {
            // Takes the lock on every call, so only one NetManager is ever stored.
            return synchronized(this) {
                instance ?: NetManager().also {
                    instance = it
                }
            }
        }

        @JvmStatic
        fun getOkHttpClient(): OkHttpClient {
            return client
        }

        fun getIMService(): IMService {
            // Each call makes a new proxy of the interface over the one shared Retrofit.
            return getInstance().getRetrofit().create(IMService::class.java)
        }

        /**
         * 获取图片服务实例
         */
        fun getImageService(): ImageService {
            return getInstance().getRetrofit().create(ImageService::class.java)
        }

        @JvmStatic
        fun getMobileService(): MobileService {
            return getInstance().getRetrofit().create(MobileService::class.java)
        }

        @JvmStatic
        fun createRequestBody(map: HashMap<String, *>?): RequestBody {
            // serializeNulls keeps null values, so a map holding "a" to null is sent as {"a":null}
            // instead of dropping the key. A null map becomes {}.
            val gson = GsonBuilder().serializeNulls().create()

            return gson.toJson(map ?: HashMap<String, Any?>()).toRequestBody(jsonMediaType())
        }

        /**
         *　构建请求数据时间戳实体类
         */
        @JvmStatic
        fun createStampedRequestBody(params: Map<String, *>?): RequestBody {
            val gson = GsonBuilder().serializeNulls().create()
            // The params go into the bean's data field. A null params map is still written out, as
            // a null data value, because nulls are serialized.
            val bean = ImiRequestBean()
            bean.requeststamp = RequestParams.a()
            bean.data = params

            return gson.toJson(bean).toRequestBody(jsonMediaType())
        }

        /** The same as [createStampedRequestBody]. */
        @JvmStatic
        fun toStampedRequestBody(map: HashMap<String, *>?): RequestBody = createStampedRequestBody(map)

        /** Inside with(NetManager): this map as a stamped request body ([createStampedRequestBody]). */
        @JvmName("stampedBodyOf")
        fun HashMap<String, *>.toStampedRequestBody(): RequestBody = createStampedRequestBody(this)

        /** Inside with(NetManager): the same as [toStampedRequestBody]. */
        @JvmName("createStampedRequestBodyOf")
        fun HashMap<String, *>.createStampedRequestBody(): RequestBody = createStampedRequestBody(this)

        /** Inside with(NetManager): the same as [toStampedRequestBody]. */
        @JvmName("requestBodyOf")
        fun HashMap<String, *>.toRequestBody(): RequestBody = createStampedRequestBody(this)

        fun getWebService(): WebService {
            return getInstance().getRetrofit().create(WebService::class.java)
        }

        fun getImService(): IMService = getIMService()

        // The same services as the get functions above, read as properties from Kotlin.
        @get:JvmName("mobileService")
        val mobileService: MobileService
            get() = getMobileService()

        @get:JvmName("webService")
        val webService: WebService
            get() = getWebService()

        @get:JvmName("imService")
        val imService: IMService
            get() = getIMService()

        @get:JvmName("imageService")
        val imageService: ImageService
            get() = getImageService()
    }
}
