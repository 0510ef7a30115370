/*
 * Immutable holder for initial state; all twelve properties are non-null, including gifts and
 * prize, which data class equality compares too.
 */
package com.welvidor.ivp.core.api.model

data class NetNorsatiaInitData(
    val bet: List<NetIxvoZa>,
    val config: List<Int>,
    val currentStatus: Int,
    val gifts: NetNorsatiaGiftInfo,
    val historyLotteryInfo: List<NetNorsatiaHistoryLotteryInfo>,
    val isFirst: Int,
    val prize: NetNorsatiaPrize,
    val remainingTime: Int,
    val serialId: String,
    val show100kBtn: Int,
    val startCell: Int,
    val vipLimit: Int
)
