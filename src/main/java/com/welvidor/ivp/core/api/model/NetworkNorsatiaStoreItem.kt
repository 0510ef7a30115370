/*
 * Describes one store item by name, count, Int price and String identifier.
 */
package com.welvidor.ivp.core.api.model

data class NetworkNorsatiaStoreItem(
    val giftName: String,
    val giftNum: Int,
    val giftPrice: Int,
    val giftSn: String,
)
