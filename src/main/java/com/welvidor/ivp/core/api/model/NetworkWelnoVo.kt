/*
 * Holds a list of NetworkWelnoVoItem entries with a version string.
 */
package com.welvidor.ivp.core.api.model

data class NetworkWelnoVo(
    val list: List<NetworkWelnoVoItem>,
    val version: String,
)
