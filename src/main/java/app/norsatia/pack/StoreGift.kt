/*
 * One pack gift: serial, name, owned count, price and selection flag.
 */
package app.norsatia.pack

data class NorsatiaStoreGift(
    val giftSn: String,
    val giftName: String,
    val giftNum: Int,
    val giftPrice: Int,
    var selected: Boolean,
)
