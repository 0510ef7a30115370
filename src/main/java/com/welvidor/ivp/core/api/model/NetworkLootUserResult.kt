/*
 * Describes one gift entry by id, count and type, each of which may be null.
 */
package com.welvidor.ivp.core.api.model

data class NetworkLootUserResult(
    val giftId: Int?,
    val giftNums: Int?,
    val giftType: Int?,
)
