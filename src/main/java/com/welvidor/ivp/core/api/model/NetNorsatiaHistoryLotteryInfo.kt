/*
 * Value record holding fruit id, location and luck numbers plus a serial string.
 */
package com.welvidor.ivp.core.api.model

data class NetNorsatiaHistoryLotteryInfo(
    val fruitId: Int,
    val location: Int,
    val luck: Int,
    val serial: String,
)
