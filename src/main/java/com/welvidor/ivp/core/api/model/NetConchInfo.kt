/*
 * Holds two Long totals alongside a list of NetConchItem entries.
 */
package com.welvidor.ivp.core.api.model

data class NetConchInfo(
    val amount: Long,
    val conchAmount: Long,
    val list: List<NetConchItem>
)
