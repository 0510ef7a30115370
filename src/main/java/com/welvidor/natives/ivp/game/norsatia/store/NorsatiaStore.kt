/*
 * Holds the conch balance and the list of gifts shown in the store.
 */
package com.welvidor.natives.ivp.game.norsatia.store

data class NorsatiaStore(
        val conchAmount: Long,
        val giftList: List<NorsatiaStoreGift>
) {
}
