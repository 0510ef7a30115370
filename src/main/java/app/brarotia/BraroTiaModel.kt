/*
 * Holds a gift id, two integers, a key string and a mutable remark.
 */
package app.brarotia

data class BraroTiaModel(
    val giftId: Int,
    val fi: Int,
    val ti: Int,
    val onlyKey: String,
) {
    var remark: String = ""
}
