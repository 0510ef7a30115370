/*
 * Wraps a numeric result code together with the list of display records.
 */
package com.welvidor.ivp.core.api.model

data class NetworkRenteTroDisplayList(
    val result: Int,
    val list: List<NetworkRenteTroDisplayItem>,
)
