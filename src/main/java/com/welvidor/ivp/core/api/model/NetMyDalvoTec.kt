/*
 * Wraps a list of NetMyDalvoTecItem records in one immutable value holder.
 */
package com.welvidor.ivp.core.api.model

data class NetMyDalvoTec(
    val list: List<NetMyDalvoTecItem>
)
