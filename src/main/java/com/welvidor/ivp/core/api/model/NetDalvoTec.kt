/*
 * Holds a list of NetDalvoTecItem entries together with a version string.
 */
package com.welvidor.ivp.core.api.model

data class NetDalvoTec(
    val list: List<NetDalvoTecItem>,
    val version: String,
)
