/*
 * Holds a non-null order id with nullable payment fields, so callers must null-check each of those
 * fields before using it.
 */
package com.welvidor.ivp.core.api.model

data class NetWXPayResult(
    val orderId: String,
    val payChannelType: Int?,
    val appId: String?,
    val partnerId: String?,
    val prepayId: String?,
    val nonceStr: String?,
    val timeStamp: Long?,
    val packageValue: String?,
    val sign: String?,
    val payUrl: String?,
)
