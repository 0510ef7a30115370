/*
 * Maps a draw result to a RollerPrize. Only gift ids 33 and 34 get a toast string resource, and
 * every other id leaves it null.
 */
@file:JvmName("RollerPrizeKt")

package com.welvidor.natives.ivp.game.roller.model

import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.api.model.NetRollerDrawResult
import com.welvidor.natives.ivp.sdk.R

fun NetRollerDrawResult.toRollerPrize(): RollerPrize {
    val toast: UiText? = when (giftId) {
        33 -> UiText.StringResource(R.string.imi_roller_goodnum_1)
        34 -> UiText.StringResource(R.string.imi_roller_goodnum_2)
        else -> null
    }

    // The position is treated as 1-based and shifted to a 0-based lottery index, so position 1
    // becomes 0.
    return RollerPrize(
        lotteryIndex = position - 1,
        rollerPrizeId = giftId,
        toast = toast
    )
}
