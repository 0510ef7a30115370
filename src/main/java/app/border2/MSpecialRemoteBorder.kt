/*
 * Holds a border whose size info is passed in directly; the id has no effect on its shape. The
 * getters give the bitmaps the same roles as MSpecialLocalBorder, from background as base through
 * top-start as preview. As a data class, equals and hashCode cover all eight properties.
 */
package app.border2

import android.graphics.Bitmap

data class MSpecialRemoteBorder(
    val id: Int,
    val topStartBitmap: Bitmap?,
    val topEndBitmap: Bitmap?,
    val bottomStartBitmap: Bitmap?,
    val bottomEndBitmap: Bitmap?,
    val colors: MBorderColors,
    val sizeInfo: MBorderSizeInfo,
    val backgroundBitmap: Bitmap?
) : StickerBitmaps() {

    override fun getBaseBitmap(): Bitmap? {
        return backgroundBitmap
    }

    override fun getHighlightBitmap(): Bitmap? {
        return bottomEndBitmap
    }

    override fun getShadowBitmap(): Bitmap? {
        return bottomStartBitmap
    }

    override fun getFrame(): MBorderColors {
        return colors
    }

    /**
     * Returns the constructor's sizeInfo unchanged, sharing its Rect and RectF objects with the
     * caller.
     */
    override fun getBorderShape(): MBorderSizeInfo {
        return sizeInfo
    }

    override fun getThumbnail(): Bitmap? {
        return topEndBitmap
    }

    override fun getPreview(): Bitmap? {
        return topStartBitmap
    }
}
