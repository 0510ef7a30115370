/*
 * Describes one gift entry; miniLevel is its only nullable field, so callers must handle a missing
 * value.
 */
package com.welvidor.ivp.core.api.model

data class NetworkRenteTroGift(
    val giftSn: Int,
    val giftName: String,
    val amount: Int,
    val giftType: Int,
    val display: Int,
    val miniLevel: Int?,
)
