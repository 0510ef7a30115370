/*
 * Holds a loot reply together with a flag marking a seckill result.
 */
package com.welvidor.natives.ivp.chatroom.viewmodel

import com.welvidor.ivp.core.api.model.NetworkLootResultResponse

data class LootResult(
    val response: NetworkLootResultResponse?,
    val isSecKill: Boolean,
)
