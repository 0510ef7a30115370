/*
 * Maps a network store response into NorsatiaStore, copying each gift and marking at most one of
 * them as selected.
 */
package com.welvidor.natives.ivp.game.norsatia.store

import com.welvidor.ivp.core.api.model.NetworkNorsatiaStore

const val DEFAULT_INDEX = 0

fun toNorsatiaStore(netStore: NetworkNorsatiaStore, index: Int = -1): NorsatiaStore {
    return NorsatiaStore(
        conchAmount = netStore.conchAmount,
        giftList = netStore.list.mapIndexed { i, gift ->
            val checkIndex = if (index >= 0) index else DEFAULT_INDEX
            val selected = checkIndex == i
            NorsatiaStoreGift(
                giftSn = gift.giftSn,
                giftName = gift.giftName,
                giftNum = gift.giftNum,
                giftPrice = gift.giftPrice,
                selected = selected
            )
        }
    )
}
