/*
 * Bundles one MBorderColors with one MBorderSizeInfo into a single comparable value.
 */
package app.border2

data class MBorderConfig(
    val colors: MBorderColors,
    val sizeInfo: MBorderSizeInfo,
)
