/*
 * Holds two Long totals together with a list of store items.
 */
package com.welvidor.ivp.core.api.model

data class NetworkNorsatiaStore(
    val amount: Long,
    val conchAmount: Long,
    val list: List<NetworkNorsatiaStoreItem>,
)
