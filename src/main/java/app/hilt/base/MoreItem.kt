/*
 * One entry of the more sheet; hasNew drives its red-dot badge.
 */
package app.hilt.base

data class MoreItem(
    val name: String,
    val iconResId: Int,
    val id: Int,
    var hasNew: Boolean = false,
)
