package com.welvidor.ivp.core.api.model

/**
 * Unlike NetNorsatiaRoundPrize, this holds isLuck alone, with no cell list.
 */
data class NetNorsatiaPrize(
    val isLuck: Int
)
