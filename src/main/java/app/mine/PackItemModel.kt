/*
 * One gift line of a collection result, as formatted by buildSuccessMessage.
 */
package app.mine

data class PackItemModel(
    val stuffName: String,
    val stuffNum: Int,
    val stuffType: Int,
)
