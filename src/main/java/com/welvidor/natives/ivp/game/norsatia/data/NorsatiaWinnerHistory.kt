/*
 * Turns a network history record into a display entry. The entry holds the record's serial, an
 * icon chosen by fruitId, and a lucky flag that is true when luck is non-zero.
 * NorsatiaHistoryAdapter shows these entries.
 */
package com.welvidor.natives.ivp.game.norsatia.data

import androidx.annotation.DrawableRes
import com.welvidor.ivp.core.api.model.NetNorsatiaHistoryLotteryInfo
import com.welvidor.ivp.core.util.isNonZero
import com.welvidor.natives.ivp.sdk.R

data class NorsatiaWinnerHistory(
    val serialId: String,
    @DrawableRes val iconResId: Int,
    val luck: Boolean,
)

/**
 * These icons are indexed by fruitId minus one, so valid fruitIds run from 1 to 9. For example,
 * fruitId 3 gives index 2, the gj selector. The first six icons follow the same order as the tag
 * icons.
 */
val fruitIconResIds = intArrayOf(
    R.drawable.selector_norsatia_history_sds,
    R.drawable.selector_norsatia_history_xf,
    R.drawable.selector_norsatia_history_gj,
    R.drawable.selector_norsatia_history_yg,
    R.drawable.selector_norsatia_history_wxb,
    R.drawable.selector_norsatia_history_se,
    R.drawable.selector_norsatia_history_dfbb,
    R.drawable.selector_norsatia_history_lhc,
    R.drawable.selector_norsatia_history_dy,
)

// fruitId is 1-based
fun NetNorsatiaHistoryLotteryInfo.toNorsatiaWinnerHistory() = NorsatiaWinnerHistory(
    serial,
    fruitIconResIds[fruitId - 1],
    luck.isNonZero(),
)
