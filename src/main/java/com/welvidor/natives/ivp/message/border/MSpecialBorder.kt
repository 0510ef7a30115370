package com.welvidor.natives.ivp.message.border

import android.graphics.Bitmap

abstract class MSpecialBorder : MBorderStrategy() {
    /**
     * Any of the five bitmaps may be null.
     */
    abstract fun getTopBitmap(): Bitmap?
    abstract fun getBottomBitmap(): Bitmap?
    abstract fun getStartBitmap(): Bitmap?
    abstract fun getEndBitmap(): Bitmap?
    abstract fun getCenterBitmap(): Bitmap?
    abstract val borderColors: MBorderColors
    abstract val sizeInfo: MBorderSizeInfo
    abstract fun getFixedWidth(): Int

    /**
     * Always enabled; there is no flag to turn it off.
     */
    override fun isEnabled(): Boolean = true
}
