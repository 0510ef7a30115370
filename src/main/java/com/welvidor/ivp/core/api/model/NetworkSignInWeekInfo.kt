/*
 * Bundles a list of week items with one integer status.
 */
package com.welvidor.ivp.core.api.model

data class NetworkSignInWeekInfo(
    val list: List<NetworkSignInWeekItem>,
    val status: Int,
)
