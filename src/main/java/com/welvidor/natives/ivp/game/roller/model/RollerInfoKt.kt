/*
 * Turns the network roller payload into a RollerInfo. toRollerInfo keeps resetTime as it is and
 * passes the prize list through arrangePrizes, which places the prizes into slots on the board.
 */
@file:JvmName("RollerInfoKt")

package com.welvidor.natives.ivp.game.roller.model

import com.welvidor.ivp.core.api.model.NetRollerInitialInfo
import com.welvidor.ivp.core.api.model.NetRollerPrizeItem

// Reorders the prizes into board slots; null entries are empty slots.
fun List<NetRollerPrizeItem>.arrangePrizes(): List<NetRollerPrizeItem?> {
    // The input needs at least 14 prizes, or indexing throws, and any prize past index 13 is
    // dropped. The result always has 20 slots. Prizes 0 to 13 land in slots
    // 0,1,2,3,4,9,14,19,18,17,16,15,10,5 in that order.
    return subList(0, 5).toMutableList<NetRollerPrizeItem?>().apply {
        add(5, this@arrangePrizes[13])
        add(6, null)
        add(7, null)
        add(8, null)
        add(9, this@arrangePrizes[5])
        add(10, this@arrangePrizes[12])
        add(11, null)
        add(12, null)
        add(13, null)
        add(14, this@arrangePrizes[6])
        add(15, this@arrangePrizes[11])
        add(16, this@arrangePrizes[10])
        add(17, this@arrangePrizes[9])
        add(18, this@arrangePrizes[8])
        add(19, this@arrangePrizes[7])
    }
}

fun NetRollerInitialInfo.toRollerInfo(): RollerInfo {
    return RollerInfo(
        resetTime = resetTime,
        prizeList = prize.arrangePrizes()
    )
}
