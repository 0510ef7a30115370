/*
 * Describes a border whose size info is computed from its own id when the object is built, not
 * supplied by the caller. The initializer starts from MBorderSizeInfo defaults and overrides
 * scale, margins, sticker translations, paddings and text width for a fixed set of ids. The
 * StickerBitmaps getters then expose the stored bitmaps, the colors and that computed shape,
 * giving each corner bitmap a role such as highlight or preview. equals, hashCode and toString are
 * written by hand and include the computed shape alongside every constructor field.
 */
package app.border2

import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.RectF
import app.ui2.CommonUtils
import app.ui2.DimensionUtil

class MSpecialLocalBorder(
    val id: Int,
    val topStartBitmap: Bitmap?,
    val topEndBitmap: Bitmap?,
    val bottomStartBitmap: Bitmap?,
    val bottomEndBitmap: Bitmap?,
    val colors: MBorderColors,
    val backgroundBitmap: Bitmap?
) : StickerBitmaps() {
    // Built-in border ids adjust the default size info; any other id keeps it unchanged
    private val borderShape :MBorderSizeInfo = run {
        // Every branch copies this fresh default, so overrides never leak from one id to another,
        // and any field a branch does not name keeps its default value.
        val defaultSizeInfo = MBorderSizeInfo()
        val topStart = defaultSizeInfo.topStartStickerTranslation
        val bottomStart = defaultSizeInfo.bottomStartStickerTranslation

        // margins is the unmodified default rect, with left 12 dp and the other edges 0; several
        // branches read margins.left directly as an x offset.
        val margins = defaultSizeInfo.contentMargins
        val topEnd = defaultSizeInfo.topEndStickerTranslation
        val bottomEnd = defaultSizeInfo.bottomEndStickerTranslation
        // The id is matched once, during construction. The result is stored and never recomputed,
        // so every call to getBorderShape returns the same instance.
        return@run when (id) {
            // For 8073 and 8074, the outer border is 8 dp. Both top stickers move to their default
            // y plus 8 dp, and both bottom stickers take y = 2 dp, the same value as the new
            // bottom margin.
            8073, 8074 -> {
                val outerBorderSize = DimensionUtil.dpFloat(8)
                val newW = DimensionUtil.dpFloat(2)
                defaultSizeInfo.copy(
                    outerBorderSize = outerBorderSize,
                    contentMargins = CommonUtils.copyRectWith(margins, newBottom = newW),
                    topStartStickerTranslation = topStart.copy(y = topStart.y + outerBorderSize),
                    bottomStartStickerTranslation = bottomStart.copy(y = newW),
                    topEndStickerTranslation = topEnd.copy(topEnd.x, y = topEnd.y + outerBorderSize),
                    bottomEndStickerTranslation = bottomEnd.copy(y = newW)
                )
            }

            // 8080 lowers the sticker size factor from 2 to 1.6 and sets the margins to top 5,
            // right 20 and bottom 5 dp. The start stickers go to x = 12 dp and the end stickers to
            // x = -10 dp. Text paddings become 16 dp left and 32 dp right, with 8 dp top and
            // bottom.
            8080 -> {
                val resBottom = DimensionUtil.dpFloat(5)
                val resLeft = -DimensionUtil.dpFloat(10)
                defaultSizeInfo.copy(
                    stickersSizeFactor = 1.6f,
                    contentMargins = CommonUtils.copyRectWith(
                        margins, newTop = DimensionUtil.dpFloat(5),
                        newRight = DimensionUtil.dpFloat(20),
                        newBottom = resBottom
                    ),
                    topStartStickerTranslation = topStart.copy(x = margins.left),
                    bottomStartStickerTranslation = bottomStart.copy(x = margins.left, y = resBottom),
                    topEndStickerTranslation = topEnd.copy(x = resLeft),
                    bottomEndStickerTranslation = bottomEnd.copy(y = resBottom, x = resLeft),
                    textPaddings = Rect(DimensionUtil.dpInt(16), DimensionUtil.dpInt(8), DimensionUtil.dpInt(32), DimensionUtil.dpInt(8))
                )
            }

            // 8079 uses a size factor of 1.4, a top margin of 0 and a bottom margin of 5 dp. The
            // bottom-start translation is rebuilt with the same no-argument constructor the
            // default uses, and bottom-end goes to x = -8 dp, y = 5 dp. Paddings match 8080.
            8079 -> {
                val resRight = DimensionUtil.dpFloat(5)
                defaultSizeInfo.copy(
                    stickersSizeFactor = 1.4f,
                    contentMargins = CommonUtils.copyRectWith(margins, newTop = 0f, newBottom = resRight),
                    bottomStartStickerTranslation = BorderStickerTranslation(),
                    bottomEndStickerTranslation = bottomEnd.copy(
                        x = -DimensionUtil.dpFloat(
                            8
                        ), y = resRight
                    ),
                    textPaddings = Rect(DimensionUtil.dpInt(16), DimensionUtil.dpInt(8), DimensionUtil.dpInt(32), DimensionUtil.dpInt(8))
                )
            }

            // resBottom is passed as newRight, so it sets a 20 dp right margin. The top margin
            // becomes 44 dp, only the bottom-end sticker's y changes (to 8 dp), and text gets 70
            // dp left and 24 dp right padding.
            8116 -> {
                val resTop = DimensionUtil.dpFloat(44)
                val resBottom = DimensionUtil.dpFloat(20)
                defaultSizeInfo.copy(
                    contentMargins = CommonUtils.copyRectWith(margins, newTop = resTop, newRight = resBottom),
                    bottomEndStickerTranslation = bottomEnd.copy(y = DimensionUtil.dpFloat(8)),
                    textPaddings = Rect(DimensionUtil.dpInt(70), DimensionUtil.dpInt(8), DimensionUtil.dpInt(24), DimensionUtil.dpInt(8))
                )
            }

            // 8118 keeps 8116's right margin and paddings but uses a 32 dp top margin. It moves
            // the top-end sticker to x = -12 dp, y = 22 dp instead of touching the bottom-end one.
            8118 -> {
                val resTop = DimensionUtil.dpFloat(32)
                val resBottom = DimensionUtil.dpFloat(20)
                defaultSizeInfo.copy(
                    contentMargins = CommonUtils.copyRectWith(margins, newTop = resTop, newRight = resBottom),
                    topEndStickerTranslation = topEnd.copy(x = -DimensionUtil.dpFloat(12), y = DimensionUtil.dpFloat(22)),
                    textPaddings = Rect(DimensionUtil.dpInt(70), DimensionUtil.dpInt(8), DimensionUtil.dpInt(24), DimensionUtil.dpInt(8))
                )
            }

            // The 36 dp lives only in this local: outerBorderSize is not passed to copy, so the
            // size info keeps its default outer border of 0. The local supplies the 36 dp bottom
            // margin and the bottom stickers' offsets instead.
            8108 -> {
                val outerBorderSize = DimensionUtil.dpFloat(36)
                defaultSizeInfo.copy(
                    contentMargins = CommonUtils.copyRectWith(margins, newTop = 0f, newRight = 0f, newBottom = outerBorderSize),
                    bottomStartStickerTranslation = bottomStart.copy(x = margins.left + DimensionUtil.dpFloat(10), outerBorderSize),
                    topEndStickerTranslation = topEnd.copy(x = -DimensionUtil.dpFloat(40)),
                    bottomEndStickerTranslation = bottomEnd.copy(
                        x = -DimensionUtil.dpFloat(40), y = outerBorderSize
                    ),
                    textPaddings = Rect(DimensionUtil.dpInt(16), DimensionUtil.dpInt(2), DimensionUtil.dpInt(16), DimensionUtil.dpInt(6)),
                    textFixedWidth = DimensionUtil.dpInt(180)
                )
            }

            // 8142 builds a new RectF instead of copying the defaults, so the left margin becomes
            // 24 dp rather than 12. The top is 24, right 20 and bottom 8 dp, both end stickers sit
            // at x = -18 dp, and the bottom-end y equals the 8 dp bottom margin.
            8142 -> {
                val newTop = DimensionUtil.dpFloat(24)
                val newRight = DimensionUtil.dpFloat(20)
                val newBottom = DimensionUtil.dpFloat(8)
                defaultSizeInfo.copy(
                    contentMargins = RectF(
                        DimensionUtil.dpFloat(24),
                        newTop,
                        newRight,
                        newBottom
                    ),
                    topEndStickerTranslation = topEnd.copy(
                        x = -DimensionUtil.dpFloat(
                            18
                        ), y = DimensionUtil.dpFloat(2)
                    ),
                    bottomEndStickerTranslation = bottomEnd.copy(
                        x = -DimensionUtil.dpFloat(
                            18
                        ), y = newBottom
                    ),
                    textPaddings = Rect(DimensionUtil.dpInt(48), DimensionUtil.dpInt(8), DimensionUtil.dpInt(30), DimensionUtil.dpInt(8))
                )
            }
            // 8195 and 8196 rebuild the margins as 12 dp left and top, with zero right and bottom.
            // Only the bottom-end sticker moves, to x = 1 dp, y = 9 dp.
            8195, 8196 -> {
                val newLeft = DimensionUtil.dpFloat(12)
                val newTop = DimensionUtil.dpFloat(12)
                defaultSizeInfo.copy(
                    contentMargins = RectF(
                        newLeft,
                        newTop,
                        0f,
                        0f
                    ),
                    bottomEndStickerTranslation = bottomEnd.copy(
                        x = DimensionUtil.dpFloat(1), y = DimensionUtil.dpFloat(9)
                    ),
                    textPaddings = Rect(DimensionUtil.dpInt(16), DimensionUtil.dpInt(8), DimensionUtil.dpInt(24), DimensionUtil.dpInt(8))
                )
            }
            // 8209 keeps the default margins and widens only the left text padding to 28 dp; top,
            // right and bottom keep the default 8 dp. Two stickers get fresh absolute translations
            // rather than offsets from their defaults.
            8209 ->{
                val textPaddings = defaultSizeInfo.textPaddings
                defaultSizeInfo.copy(
                    bottomStartStickerTranslation = BorderStickerTranslation(x = DimensionUtil.dpFloat(4), y = DimensionUtil.dpFloat(9)),
                    topEndStickerTranslation = BorderStickerTranslation(x = -DimensionUtil.dpFloat(10), y = DimensionUtil.dpFloat(2)),
                    textPaddings = Rect(DimensionUtil.dpInt(28), textPaddings.top, textPaddings.right, textPaddings.bottom)
                )
            }
            else ->{
                defaultSizeInfo
            }
        }
    }
    /**
     * The role getters map to fixed fields: base is the background, highlight the bottom-end
     * bitmap, shadow the bottom-start, thumbnail the top-end and preview the top-start. Any of
     * these may return null.
     */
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
     * Returns the instance built in the initializer, so every caller shares its Rect and RectF
     * objects.
     */
    override fun getBorderShape(): MBorderSizeInfo {
        return borderShape
    }

    override fun getThumbnail(): Bitmap? {
        return topEndBitmap
    }

    override fun getPreview(): Bitmap? {
        return topStartBitmap
    }

    /**
     * Checks the id, then each bitmap, the colors, the computed borderShape and the background in
     * turn, returning false at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MSpecialLocalBorder) return false
        if (id != other.id) return false
        if (topStartBitmap != other.topStartBitmap) return false
        if (topEndBitmap != other.topEndBitmap) return false
        if (bottomStartBitmap != other.bottomStartBitmap) return false
        if (bottomEndBitmap != other.bottomEndBitmap) return false
        if (colors != other.colors) return false
        if (borderShape != other.borderShape) return false
        if (backgroundBitmap != other.backgroundBitmap) return false
        return true
    }

    /**
     * Folds the same fields as equals with a multiplier of 31, using 0 for each null bitmap. For
     * example, id 5 with a null topStartBitmap gives 31 × 5 + 0 = 155 after the first step; Int
     * overflow wraps without error.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + (topStartBitmap?.hashCode() ?: 0)
        result = 31 * result + (topEndBitmap?.hashCode() ?: 0)
        result = 31 * result + (bottomStartBitmap?.hashCode() ?: 0)
        result = 31 * result + (bottomEndBitmap?.hashCode() ?: 0)
        result = 31 * result + colors.hashCode()
        result = 31 * result + borderShape.hashCode()
        result = 31 * result + (backgroundBitmap?.hashCode() ?: 0)
        return result
    }

    /**
     * The computed shape is labelled sizeInfo, the same name the remote border's generated
     * toString uses for its field.
     */
    override fun toString(): String {
        return "MSpecialLocalBorder(id=$id, topStartBitmap=$topStartBitmap, topEndBitmap=$topEndBitmap, " +
            "bottomStartBitmap=$bottomStartBitmap, bottomEndBitmap=$bottomEndBitmap, colors=$colors, " +
            "sizeInfo=$borderShape, backgroundBitmap=$backgroundBitmap)"
    }
}
