/*
 * Passes each request on unchanged after writing one fixed log line. A companion helper can turn a
 * request body into UTF-8 text.
 */
package com.welvidor.natives.ivp.common.http.interceptor

import com.welvidor.ivp.core.util.Timber
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import java.io.IOException
import java.nio.charset.Charset

class LogInterceptor(val debug: Boolean = false) : Interceptor {
    companion object {
        private val UTF_8: Charset = Charset.forName("UTF-8")

        /**
         * Writes the body into an in-memory buffer and reads it back as UTF-8. A null body gives
         * "body null", and an IOException gives "did not work" instead of being thrown.
         */
        private fun bodyText(body: RequestBody?): String {
            return if (body == null) {
                "body null"
            } else {
                try {
                    val buffer = Buffer()
                    body.writeTo(buffer)
                    buffer.readUtf8()
                } catch (e: IOException) {
                    "did not work"
                }
            }
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        Timber.x("not debug environment")
        // The original request goes on as is, so the response is whatever the rest of the chain
        // returns.
        return chain.proceed(chain.request())
    }
}
