/*
 * Four optional color strings, each null unless the caller supplies one.
 */
package app.border2

data class MBorderColors(
    val bg: String? = null,
    val nickname: String? = null,
    val stroke: String? = null,
    val outerStroke: String? = null,
)
