package app.network.error

import com.welvidor.ivp.core.UiText

/**
 * 请求错误信息
 */
data class ArrowError(
    val code: Int? = null,          //错误码
    val e: Exception? = null,   //异常信息
    val message: UiText? = null,    //错误信息
)
