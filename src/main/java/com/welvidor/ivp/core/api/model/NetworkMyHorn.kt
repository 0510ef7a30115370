package com.welvidor.ivp.core.api.model

/**
 * Single-list wrapper shaped like NetworkMyWelnoVo, but it holds horn items.
 */
data class NetworkMyHorn(
    val list: List<NetworkMyHornItem>,
)
