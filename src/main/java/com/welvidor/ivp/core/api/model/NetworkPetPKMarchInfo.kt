/*
 * Bundles a result code, two gift lists, gift and fight totals, team and giftVersion; only
 * pkGiftDesc may be null.
 */
package com.welvidor.ivp.core.api.model

data class NetworkPetPKMarchInfo(
    val result: Int,
    val baseUrl: String,
    val fightTotal: Int,
    val freeGiftNum: Int,
    val giftList: List<NetworkPetPKTroopDetail>,
    val giftOrderList: List<NetworkPetPKTroop>,
    val giftTotal: Int,
    val giftVersion: String,
    val team: Int,
    val pkGiftDesc: String?,
)
