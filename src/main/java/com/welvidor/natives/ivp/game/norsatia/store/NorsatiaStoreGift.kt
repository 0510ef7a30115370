/*
 * One store gift; selected is a var, so entries can be re-marked in place.
 */
package com.welvidor.natives.ivp.game.norsatia.store

data class NorsatiaStoreGift(
    val giftSn: String,
    val giftName: String,
    val giftNum: Int,
    val giftPrice: Int,
    /**
     * 是否选中
     */
    var selected: Boolean
) {
}
