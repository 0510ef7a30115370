/*
 * Wraps the next response-body converter in Retrofit's chain. Calls carrying an annotation named
 * WebConverter have their body stripped of a "(...)" or "mobile(...)" wrapper before conversion.
 * All other calls go to that converter unchanged.
 */
package com.welvidor.natives.ivp.common.http.factory

import com.welvidor.ivp.core.util.toJsonResponseBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type
import javax.inject.Inject

class WebApiConverterFactory @Inject constructor() : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *> {
        // The actual deserialization to the declared type is done by this next converter. This
        // factory only reshapes the body first.
        val converter = retrofit.nextResponseBodyConverter<Any>(
            this,
            type,
            annotations,
        )
        // The match compares simple class names, not class identity. Any annotation whose simple
        // name equals WebConverter's selects the unwrapping path.
        return if (annotations.any { it.annotationClass.java.simpleName == WebConverter::class.java.simpleName }) {
            Converter<ResponseBody, Any> { parseMobileBody(converter, it) }
        } else {
            Converter<ResponseBody, Any> { passThroughBody(converter, it) }
        }
    }

    companion object {
        private fun parseMobileBody(converter: Converter<ResponseBody, Any>, body: ResponseBody): Any? {
            // removeSurrounding strips only when both ends match. For example, "({"a":1})" becomes
            // {"a":1} in the first step, while "mobile({"a":1})" passes the first step untouched
            // and loses its wrapper in the second.
            return converter.convert(
                body.string()
                    .removeSurrounding("(", ")")
                    .removeSurrounding("mobile(", ")")
                    .toJsonResponseBody(),
            )
        }

        private fun passThroughBody(converter: Converter<ResponseBody, Any>, body: ResponseBody): Any? {
            return converter.convert(body)
        }
    }
}
