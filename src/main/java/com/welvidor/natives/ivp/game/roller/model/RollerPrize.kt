/*
 * Holds one draw outcome: the slot that won, the gift id, and an optional toast.
 */
package com.welvidor.natives.ivp.game.roller.model

import com.welvidor.ivp.core.UiText

data class RollerPrize(
    val lotteryIndex: Int,
    val rollerPrizeId: Int,
    val toast: UiText? = null
)
