/*
 * Holds one loot outcome with all fields nullable, plus a list of per-user gift results.
 */
package com.welvidor.ivp.core.api.model

data class NetworkLootResult(
    val currentRichLevel: Int?,
    val gameOver: Int?,
    val isAward: Boolean?,
    val progress: Int?,
    val tempStorageRichLevel: Int?,
    val userResult: List<NetworkLootUserResult>?,
)
