/*
 * Payload type for NetworkReceiveLoot.data, holding a single non-nullable giftCount Int.
 */
package com.welvidor.ivp.core.api.model

data class NetworkReceiveLootData(
    val giftCount: Int
)
