/*
 * Holds a border's geometry as one value: a sticker size factor, an outer border thickness,
 * content margins, one translation per corner sticker, text paddings and a fixed text width. The
 * defaults come from DimensionUtil, so margins start at 12 dp on the left and 0 elsewhere, and
 * text paddings start at 8 dp on every side.
 */
package app.border2

import android.graphics.Rect
import android.graphics.RectF
import app.ui2.DimensionUtil

/**
 * copy() is shallow, so copies share the same RectF and Rect objects, and mutating one in place
 * changes every instance that holds it.
 */
data class MBorderSizeInfo(
    val stickersSizeFactor: Float = 2f,
    val outerBorderSize: Float = 0f,
    val contentMargins : RectF = RectF(DimensionUtil.dpFloat(12), 0f, 0f, 0f),
    val topStartStickerTranslation: BorderStickerTranslation = BorderStickerTranslation(),
    val bottomStartStickerTranslation: BorderStickerTranslation = BorderStickerTranslation(),
    val topEndStickerTranslation: BorderStickerTranslation = BorderStickerTranslation(),
    val bottomEndStickerTranslation: BorderStickerTranslation = BorderStickerTranslation(),
    val textPaddings: Rect = Rect(DimensionUtil.dpInt(8), DimensionUtil.dpInt(8), DimensionUtil.dpInt(8), DimensionUtil.dpInt(8)),
    val textFixedWidth: Int = 0,
)
