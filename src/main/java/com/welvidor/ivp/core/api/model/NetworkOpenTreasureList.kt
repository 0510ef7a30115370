/*
 * Holds opened treasure items as a list of lists, so the entries come already grouped.
 */
package com.welvidor.ivp.core.api.model

data class NetworkOpenTreasureList(
    val allList: List<List<NetworkOpenTreasureItem>>,
)
