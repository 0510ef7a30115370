package com.welvidor.natives.ivp.message.border

import android.graphics.Bitmap

/**
 * Unlike the local border, the default sizeInfo ignores the id and comes from
 * createDefaultSizeInfo.
 */
data class MSpecialRemoteBorder(
    override val id: Int,
    override val topStartBitmap: Bitmap?,
    override val topEndBitmap: Bitmap?,
    override val bottomStartBitmap: Bitmap?,
    override val bottomEndBitmap: Bitmap?,
    override val colors: MBorderColors,
    override val sizeInfo: MBorderSizeInfo = createDefaultSizeInfo(),
    override val backgroundBitmap: Bitmap? = null,
) : MSpecialBorder()
