package app.border2

/**
 * Immutable x and y offset for a border sticker; (0, 0) unless given.
 */
data class BorderStickerTranslation(
    val x: Float = 0f,
    val y: Float = 0f,
) {
    override fun toString(): String = "MBorderStickerTranslation(x=$x, y=$y)"
}
