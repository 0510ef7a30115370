/*
 * Holds the countdown reset value and the prizes already laid out in board slots.
 */
package com.welvidor.natives.ivp.game.roller.model

import com.welvidor.ivp.core.api.model.NetRollerPrizeItem

data class RollerInfo(
    val resetTime: Int,
    val prizeList: List<NetRollerPrizeItem?>
)
