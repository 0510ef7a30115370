/*
 * Immutable x and y offset for one corner sticker, defaulting to the origin.
 */
package com.welvidor.natives.ivp.message.border

data class MBorderStickerTranslation(
    val x: Float = 0f,
    val y: Float = 0f,
)
