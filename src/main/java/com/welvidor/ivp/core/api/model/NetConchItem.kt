/*
 * Describes one conch entry; unlike the Long totals in NetConchInfo, its amount arrives as a
 * String.
 */
package com.welvidor.ivp.core.api.model

data class NetConchItem(
    val amount: String,
    val desc: String,
    val icon: String,
    val id: Int,
    val name: String
)
