/*
 * Wraps one list of NetFans, so equality compares that list element by element.
 */
package com.welvidor.ivp.core.api.model

data class NetFollowOrFansList(
    val fansList: List<NetFans>
)
