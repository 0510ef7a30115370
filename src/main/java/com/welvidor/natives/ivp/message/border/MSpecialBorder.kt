/*
 * Base for borders built from optional edge and center bitmaps, colors and size geometry;
 * subclasses supply a fixed width, and isEnabled always returns true.
 */
package com.welvidor.natives.ivp.message.border

import android.graphics.Bitmap

abstract class MSpecialBorder : MBorderStrategy() {
    abstract val topBitmap: Bitmap?
    abstract val bottomBitmap: Bitmap?
    abstract val startBitmap: Bitmap?
    abstract val endBitmap: Bitmap?
    abstract val centerBitmap: Bitmap?
    abstract val borderColors: MBorderColors
    abstract val sizeInfo: MBorderSizeInfo
    abstract fun getFixedWidth(): Int

    override fun isEnabled(): Boolean = true
}
