/*
 * Pairs the canOpenCount value with a list of time task items.
 */
package com.welvidor.ivp.core.api.model

data class NetRollerTimeInfo(
    val canOpenCount: Int,
    val list: List<NetRollerTimeTaskItem>,
)
