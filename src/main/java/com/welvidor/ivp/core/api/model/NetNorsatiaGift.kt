/*
 * Immutable value record pairing a gift id with its nums value.
 */
package com.welvidor.ivp.core.api.model

data class NetNorsatiaGift(
    val giftId: Int,
    val nums: Int,
)
