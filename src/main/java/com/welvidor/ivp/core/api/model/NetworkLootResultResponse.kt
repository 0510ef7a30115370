/*
 * Wraps a loot result and message with a result code that is never null.
 */
package com.welvidor.ivp.core.api.model

data class NetworkLootResultResponse(
    val `data`: NetworkLootResult?,
    val msg: String?,
    val result: Int,
)
