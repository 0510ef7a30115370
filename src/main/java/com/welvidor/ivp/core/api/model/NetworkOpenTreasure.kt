/*
 * Wraps a single list of NetworkOpenTreasureItem entries and nothing else.
 */
package com.welvidor.ivp.core.api.model

data class NetworkOpenTreasure(
    val list: List<NetworkOpenTreasureItem>,
)
