/*
 * Pairs a possibly null loot response with the isSecKill flag.
 */
package app.chatroom3

import com.welvidor.ivp.core.api.model.NetworkLootResultResponse

data class LootResult(
    val response: NetworkLootResultResponse?,
    val isSecKill: Boolean
)
