package units

/** Converts dp to pixels at a screen density. */
interface DensityScale {
    val density: Float

    fun toPixels(dp: Float): Float = dp * density
}
