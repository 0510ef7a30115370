/*
 * Pairs a giftSn value with a level; data-class equality compares both.
 */
package com.welvidor.ivp.core.api.model

data class NetworkPetPKTroop(
    val giftSn: Int,
    val level: Int,
)
