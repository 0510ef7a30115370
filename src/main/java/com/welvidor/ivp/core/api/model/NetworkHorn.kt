/*
 * Holds a list of NetworkHornItem entries together with a version string.
 */
package com.welvidor.ivp.core.api.model

data class NetworkHorn(
    val list: List<NetworkHornItem>,
    val version: String,
)
