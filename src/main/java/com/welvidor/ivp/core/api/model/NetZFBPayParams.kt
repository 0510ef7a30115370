/*
 * Carries order and signature strings; all four fields are nullable, so each needs a null check.
 */
package com.welvidor.ivp.core.api.model

data class NetZFBPayParams(
    val orderInfo: String?,
    val sign: String?,
    val signType: String?,
    val orderId: String?
)
