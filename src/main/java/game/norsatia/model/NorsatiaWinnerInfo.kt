/*
 * Holds the lucky and winner ids, a history list with no fixed element type and optional gift
 * info.
 */
package game.norsatia.model

import com.welvidor.ivp.core.api.model.NetNorsatiaGiftInfo

data class NorsatiaWinnerInfo(
    val luckyId: Int,
    val winnerId: Int,
    val historyWinnerList: List<*>,
    val giftInfo: NetNorsatiaGiftInfo?,
)
