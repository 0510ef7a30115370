/*
 * Immutable value bundling one troop entry's gift identity, level, price, fighting value and tip
 * texts.
 */
package com.welvidor.ivp.core.api.model

data class NetworkPetPKTroopDetail(
    val fighting: Int,
    val giftName: String,
    val giftSn: Int,
    val level: Int,
    val price: Int,
    val tips: String,
    val newtips: String,
    val upgrade: Int
)
