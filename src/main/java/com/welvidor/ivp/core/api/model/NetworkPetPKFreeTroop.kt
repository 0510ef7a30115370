/*
 * Carries an integer result code with giftSn and giftNum values.
 */
package com.welvidor.ivp.core.api.model

data class NetworkPetPKFreeTroop(
    val result: Int,
    val giftSn: Int,
    val giftNum: Int,
)
