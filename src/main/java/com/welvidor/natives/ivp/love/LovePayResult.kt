/*
 * Outcomes of a love payment: Success carries the server response; Insufficient and Error carry
 * nothing.
 */
package com.welvidor.natives.ivp.love

import com.welvidor.natives.ivp.common.bean.response.BuyLoveResponse

/**
 * 付费操作的结果。
 */
sealed class LovePayResult {
    data class Success(val response: BuyLoveResponse) : LovePayResult()
    data object Insufficient : LovePayResult()
    data object Error : LovePayResult()
}
