/*
 * Plain gift-pack record; data-class equality and hashCode cover all four fields, and expireTime
 * is kept as a String.
 */
package app.gift3

data class MyGiftPack(
    val id: Int,
    val name: String,
    val type: Int,
    val expireTime: String,
)
