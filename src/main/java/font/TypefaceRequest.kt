/*
 * Value key for a typeface lookup, where data-class equality compares all five fields.
 */
package font

import androidx.compose.ui.text.font.FontFamily

data class TypefaceRequest(
    val fontFamily: FontFamily?,
    val fontWeight: FontWeight,
    val fontStyle: Int,
    val fontSynthesis: Int,
    val resourceLoaderCacheKey: Any?,
) {
    /**
     * Integer codes print as names: fontStyle 1 with fontSynthesis 65535 gives Italic and All, and
     * unknown codes print Invalid.
     */
    override fun toString() = "TypefaceRequest(" +
        "fontFamily=$fontFamily, " +
        "fontWeight=$fontWeight, " +
        "fontStyle=${when (fontStyle) {
            0 -> "Normal"
            1 -> "Italic"
            else -> "Invalid"
        }}, " +
        "fontSynthesis=${when (fontSynthesis) {
            0 -> "None"
            1 -> "Weight"
            2 -> "Style"
            65535 -> "All"
            else -> "Invalid"
        }}, " +
        "resourceLoaderCacheKey=$resourceLoaderCacheKey" +
        ")"
}
