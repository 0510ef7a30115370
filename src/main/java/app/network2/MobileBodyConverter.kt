package app.network2

import com.bumptech.glide.AppHelpers
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Converter

class MobileBodyConverter(
    val delegate: Converter<ResponseBody, Any?>,
    val mode: Int,
) : Converter<ResponseBody, Any?> {
    override fun convert(value: ResponseBody): Any? {
        // Mode 0 passes the raw text through removeSurrounding twice, first with "(" and ")", then with
        // "mobile(" and ")", and re-wraps it as a UTF-8 JSON body. Other modes pass the body
        // through unchanged.
        when (mode) {
            0 -> {
                val body = value.string().removeSurrounding("(", ")").removeSurrounding("mobile(", ")")

                return delegate.convert(body.toResponseBody(AppHelpers.mediaType("application/json; charset=utf-8")))
            }
            else -> return delegate.convert(value)
        }
    }
}
