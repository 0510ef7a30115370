/*
 * Carries a result code, a nullable message, giftSn, level and two totals.
 */
package com.welvidor.ivp.core.api.model

data class NetworkPetPKMarchResult(
    val result: Int,
    val message: String?,
    val giftSn: Int,
    val level: Int,
    val giftTotal: Int,
    val fightTotal: Int,
)
