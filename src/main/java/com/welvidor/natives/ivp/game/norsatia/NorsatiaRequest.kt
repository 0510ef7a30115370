package com.welvidor.natives.ivp.game.norsatia

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welvidor.ivp.core.api.model.NetNorsatiaResponse
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper
import com.welvidor.natives.ivp.common.http.stripFirstAndLast

const val loadInitDataPath = "user/loadInitData"
const val betPath = "userBet/bet"
const val prizePath = "user/getPrize"
const val syncStatusPath = "user/syncStatus"
const val giftExchangePath = "user/giftExchange"

/** 拼接江湖人生请求的完整 URL */
fun buildNorsatiaUrl(query: String): String = UrlHelper.gameNorsatiaBaseUrl() + query

/**
 * 解析 [NetNorsatiaResponse] 并根据 result 码分发到
 * onRetry / onSpecial / onFailure / onSuccess 回调。
 * 对应回调为空时落到 onFailure。
 */
inline fun <reified T> onNetNorsatiaResult(
    httpResult: String,
    noinline onRetry: (() -> Unit)? = null,
    noinline onSpecial: (() -> Unit)? = null,
    noinline onFailure: (() -> Unit)? = null,
    onSuccess: (T) -> Unit,
) {
    // The reified T keeps the generic argument in the TypeToken, so Gson builds
    // NetNorsatiaResponse<T> and not an erased type.
    val type = object : TypeToken<NetNorsatiaResponse<T>>() {}.type
    val parsed: NetNorsatiaResponse<T> = try {
        // On a parse exception the error is logged and only onFailure runs, if it is given.
        Gson().fromJson(httpResult.stripFirstAndLast(), type)
    } catch (e: Exception) {
        Timber.e(e)
        onFailure?.invoke()
        return
    }
    when {
        (parsed.result == -11 || parsed.result == -12) && onRetry != null -> onRetry()
        parsed.result == -8 && onSpecial != null -> onSpecial()
        // Success needs both msg "OK" and result 1. Any other code, or -11, -12 or -8 without its
        // callback, falls through to onFailure.
        parsed.msg == "OK" && parsed.result == 1 -> onSuccess(parsed.data)
        else -> onFailure?.invoke()
    }
}
