/*
 * Describes one prize by id and name, with num kept as text rather than a number.
 */
package com.welvidor.ivp.core.api.model

data class NetRollerPrizeItem(
    val id: Int,
    val name: String,
    val num: String,
)
