/*
 * Pairs isLuck with a cell list that callers must null-check before use.
 */
package com.welvidor.ivp.core.api.model

data class NetNorsatiaRoundPrize(
    val isLuck: Int,
    val cell: List<Int>?
)
