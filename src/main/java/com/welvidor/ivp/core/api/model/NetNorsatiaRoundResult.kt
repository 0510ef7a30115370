package com.welvidor.ivp.core.api.model

/**
 * gifts is nullable here, unlike the non-null gifts in NetNorsatiaInitData.
 */
data class NetNorsatiaRoundResult(
    val historyLotteryInfo: List<NetNorsatiaHistoryLotteryInfo>,
    val prize: NetNorsatiaRoundPrize,
    val gifts: NetNorsatiaGiftInfo?
)
