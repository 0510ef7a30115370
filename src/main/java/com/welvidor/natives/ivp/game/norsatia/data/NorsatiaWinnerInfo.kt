package com.welvidor.natives.ivp.game.norsatia.data

import com.welvidor.ivp.core.api.model.NetNorsatiaGiftInfo
import com.welvidor.ivp.core.api.model.NetNorsatiaHistoryLotteryInfo
import com.welvidor.ivp.core.api.model.NetNorsatiaRoundResult

data class NorsatiaWinnerInfo(
    val luckyId: Int,
    val winnerId: Int,
    val historyWinnerList: List<NetNorsatiaHistoryLotteryInfo>,
    val giftInfo: NetNorsatiaGiftInfo?,
)

fun NetNorsatiaRoundResult.toWinnerInfo(): NorsatiaWinnerInfo {
    /**
     * Both ids stay 0 when the cell list is null or empty, so callers get 0 rather than an
     * exception.
     */
    var luckyId = 0
    var winnerId = 0
    // A normal round carries the winner at index 0; a lucky round carries the lucky id at 1 and the winner at 2.
    prize.cell?.let { cell ->
        if (cell.isNotEmpty()) {
            // Any nonzero isLuck takes the lucky layout, not only 1.
            if (prize.isLuck == 0) {
                winnerId = cell[0]
            } else {
                luckyId = cell[1]
                winnerId = cell[2]
            }
        }
    }
    return NorsatiaWinnerInfo(
        luckyId = luckyId,
        winnerId = winnerId,
        historyWinnerList = historyLotteryInfo,
        giftInfo = gifts,
    )
}
