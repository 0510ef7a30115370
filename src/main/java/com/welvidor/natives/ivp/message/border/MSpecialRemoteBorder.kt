package com.welvidor.natives.ivp.message.border

import android.graphics.Bitmap

/**
 * Unlike the local border, the default sizeInfo ignores the id and comes from
 * createDefaultSizeInfo.
 */
data class MSpecialRemoteBorder(
    val id: Int,
    val topStartBitmap: Bitmap?,
    val topEndBitmap: Bitmap?,
    val bottomStartBitmap: Bitmap?,
    val bottomEndBitmap: Bitmap?,
    val colors: MBorderColors,
    override val sizeInfo: MBorderSizeInfo = createDefaultSizeInfo(),
    val backgroundBitmap: Bitmap? = null,
) : MSpecialBorder() {
    // The message adapter draws startBitmap as the background and the corners in this pairing:
    // top-start bottomBitmap, top-end topBitmap, bottom-start centerBitmap, bottom-end endBitmap.
    override val topBitmap: Bitmap? get() = topEndBitmap
    override val bottomBitmap: Bitmap? get() = topStartBitmap
    override val startBitmap: Bitmap? get() = backgroundBitmap
    override val endBitmap: Bitmap? get() = bottomEndBitmap
    override val centerBitmap: Bitmap? get() = bottomStartBitmap
    override val borderColors: MBorderColors get() = colors
    override fun getFixedWidth(): Int = sizeInfo.textFixedWidth
}
