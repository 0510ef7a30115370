package com.welvidor.natives.ivp.message.border

import android.graphics.Bitmap

/**
 * Default sizeInfo is built from the id via createSizeInfo; pass sizeInfo explicitly to override
 * it.
 */
data class MSpecialLocalBorder(
    override val id: Int,
    override val topStartBitmap: Bitmap?,
    override val topEndBitmap: Bitmap?,
    override val bottomStartBitmap: Bitmap?,
    override val bottomEndBitmap: Bitmap?,
    override val colors: MBorderColors,
    override val sizeInfo: MBorderSizeInfo = createSizeInfo(id),
    override val backgroundBitmap: Bitmap? = null,
) : MSpecialBorder()
