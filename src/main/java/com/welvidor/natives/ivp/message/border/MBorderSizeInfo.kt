/*
 * Builds the layout geometry for a bordered message: content margins, offsets for four corner
 * stickers, a sticker size factor, text paddings and an optional fixed text width. createSizeInfo
 * starts every result from createDefaultSizeInfo and returns a copy with some values replaced for
 * a handful of style ids; any other id gets the default unchanged. In the default and in
 * withBottomMargin, the right margin follows the larger horizontal magnitude of the two end
 * stickers and the bottom margin the larger y of the two bottom stickers, so those margins track
 * the stickers. Most style branches instead set margins directly.
 */
package com.welvidor.natives.ivp.message.border

import android.graphics.Rect
import android.graphics.RectF
import com.welvidor.ivp.core.util.copyRectF
import com.welvidor.ivp.core.util.intDpToPx
import com.welvidor.ivp.core.util.intDpToPxFloat
import kotlin.math.abs
import kotlin.math.max

/**
 * Base margin passed to intDpToPx and intDpToPxFloat; style branches add to it or subtract from
 * it, e.g. DEFAULT_CONTENT_MARGIN + 8 gives 20 and DEFAULT_CONTENT_MARGIN - 4 gives 8.
 */
const val DEFAULT_CONTENT_MARGIN = 12

/**
 * The top-end sticker sits at x -20, bottom-start at y 10 and bottom-end at (-12, 10), all passed
 * through intDpToPxFloat; top-start keeps the data class default at the origin. Text paddings are
 * 16 horizontal and 8 vertical, and every other field keeps its data class default: size factor 2,
 * outer border 0, no fixed text width.
 */
fun createDefaultSizeInfo(): MBorderSizeInfo {
    val sticker1 = MBorderStickerTranslation(
        x = -intDpToPxFloat(20),
        y = 0f,
    )
    val sticker2 = MBorderStickerTranslation(
        x = 0f,
        y = intDpToPxFloat(10),
    )
    val sticker3 = MBorderStickerTranslation(
        x = -intDpToPxFloat(12),
        y = intDpToPxFloat(10),
    )

    val borderSize: Float = intDpToPxFloat(DEFAULT_CONTENT_MARGIN)
    val topSpace = 0f
    // sticker2.y and sticker3.y both come from intDpToPxFloat(10), so the bottom margin equals
    // that value.
    val bottomSpace: Float = max(sticker2.y, sticker3.y)
    // Magnitudes are compared because end stickers use negative x; here the right margin is the
    // larger of the magnitudes of the results for 20 and 12.
    val rightSpace: Float = max(abs(sticker1.x), abs(sticker3.x))

    val defaultBubblePadding = Rect(
        /* left = */ intDpToPx(16),
        /* top = */ intDpToPx(8),
        /* right = */ intDpToPx(16),
        /* bottom = */ intDpToPx(8),
    )

    // Left margin is 12 and top is 0 + 12. Data class copy() is shallow, so every copy made from
    // this value by createSizeInfo shares these RectF and Rect objects until a branch replaces
    // them; mutating them in place would change all of those copies.
    return MBorderSizeInfo().copy(
        contentMargins = RectF(borderSize, topSpace + borderSize, rightSpace, bottomSpace),
        bottomStartStickerTranslation = sticker2,
        topEndStickerTranslation = sticker1,
        bottomEndStickerTranslation = sticker3,
        textPaddings = defaultBubblePadding
    )
}

// Sets the top margin and recomputes the right and bottom margins from the sticker translations.
fun MBorderSizeInfo.withBottomMargin(bottomMargin: Float): MBorderSizeInfo {
    // Uses the same formulas as createDefaultSizeInfo, so on a default instance the right and
    // bottom margins come out unchanged and only the top differs.
    val rightSpace: Float = max(
        abs(topEndStickerTranslation.x),
        abs(bottomEndStickerTranslation.x)
    )
    val bottomSpace: Float = max(
        bottomStartStickerTranslation.y,
        bottomEndStickerTranslation.y
    )
    val contentMarginsNew = contentMargins.copyRectF(
        top = bottomMargin,
        right = rightSpace,
        bottom = bottomSpace
    )
    return copy(contentMargins = contentMarginsNew)
}

/**
 * Maps a style id to its geometry; ids without a branch, including unknown or negative values,
 * return the default instance as is.
 */
fun createSizeInfo(styleId: Int): MBorderSizeInfo {
    val default = createDefaultSizeInfo()

    // Style ids with their own margins, sticker positions and text paddings.
    return when (styleId) {
        // Shifts both top stickers down by the 8 value, so top-start moves from the origin to y 8
        // and top-end from (-20, 0) to (-20, 8). outerBorderSize takes the same 8 value. The
        // bottom margin and both bottom-sticker y values all take the 2 value, so the bottom
        // stickers sit exactly at that margin.
        8073, 8074 -> {
            val topOffsetBottom = intDpToPxFloat(8)
            val additionalTopOffset = intDpToPxFloat(2)
            var contentMargins = default.contentMargins.copyRectF(bottom = additionalTopOffset)
            var bottomStartStickerTranslation =
                default.bottomStartStickerTranslation.copy(y = additionalTopOffset)
            var topEndStickerTranslation =
                default.topEndStickerTranslation.let { originalTranslation ->
                    originalTranslation.copy(y = originalTranslation.y + topOffsetBottom)
                }
            var bottomEndStickerTranslation =
                default.bottomEndStickerTranslation.copy(y = additionalTopOffset)
            val topStartStickerTranslation =
                default.topStartStickerTranslation.let { originalTranslation ->
                    originalTranslation.copy(y = originalTranslation.y + topOffsetBottom)
                }
            default.copy(
                outerBorderSize = topOffsetBottom,
                contentMargins = contentMargins,
                topStartStickerTranslation = topStartStickerTranslation,
                bottomStartStickerTranslation = bottomStartStickerTranslation,
                topEndStickerTranslation = topEndStickerTranslation,
                bottomEndStickerTranslation = bottomEndStickerTranslation,
            )
        }
        // Top margin 0 and bottom margin 5; bottom-start is pinned to the origin and bottom-end
        // moves to (-8, 5), matching the bottom margin. Stickers scale by 1.4, and the right text
        // padding doubles to 32.
        8079 -> {
            val topOffsetBottom = intDpToPxFloat(5)
            var contentMargins = default.contentMargins.copyRectF(
                top = 0f,
                bottom = topOffsetBottom
            )
            val bottomStartStickerTranslation = MBorderStickerTranslation(0f, 0f)
            var bottomEndStickerTranslation =
                default.bottomEndStickerTranslation.copy(x = -intDpToPxFloat(8), y = topOffsetBottom)
            default.copy(
                stickersSizeFactor = 1.4f,
                contentMargins = contentMargins,
                bottomStartStickerTranslation = bottomStartStickerTranslation,
                bottomEndStickerTranslation = bottomEndStickerTranslation,
                textPaddings = Rect(
                    /* left = */ intDpToPx(16),
                    /* top = */ intDpToPx(8),
                    /* right = */ intDpToPx(32),
                    /* bottom = */ intDpToPx(8),
                )
            )
        }
        // Top and bottom margins are 5 and the right margin is 20. The start stickers line up with
        // the left margin, the end stickers sit at x -10, and both bottom stickers sit at y 5.
        // Stickers scale by 1.6 and the right text padding is 32.
        8080 -> {
            val topOffsetBottom = intDpToPxFloat(5)
            val stickerHorizontalTranslation = -intDpToPxFloat(10)

            val contentMargins: RectF =
                default.contentMargins.copyRectF(
                    top = topOffsetBottom,
                    right = intDpToPxFloat(20),
                    bottom = topOffsetBottom
                )

            // Array order is topStart, bottomStart, topEnd, bottomEnd, and the indices below
            // depend on it.
            val stickerTranslations = arrayOf(
                default.topStartStickerTranslation,
                default.bottomStartStickerTranslation,
                default.topEndStickerTranslation,
                default.bottomEndStickerTranslation,
            )
            // x follows contentMargins.left, which this branch does not pass to copyRectF.
            stickerTranslations[0] =
                stickerTranslations[0].copy(x = contentMargins.left)
            // Reads element 3 before index 3 is replaced. Both x and y are overwritten, and these
            // are the only fields, so the source element does not affect the result.
            stickerTranslations[1] = stickerTranslations[3].copy(
                x = contentMargins.left,
                y = topOffsetBottom
            )
            stickerTranslations[2] = stickerTranslations[2].copy(
                x = stickerHorizontalTranslation,
            )
            stickerTranslations[3] = stickerTranslations[3].copy(
                x = stickerHorizontalTranslation,
                y = topOffsetBottom
            )

            default.copy(
                contentMargins = contentMargins,
                stickersSizeFactor = 1.6f,
                topStartStickerTranslation = stickerTranslations[0],
                bottomStartStickerTranslation = stickerTranslations[1],
                topEndStickerTranslation = stickerTranslations[2],
                bottomEndStickerTranslation = stickerTranslations[3],
                textPaddings = Rect(
                    /* left = */ intDpToPx(16),
                    /* top = */ intDpToPx(8),
                    /* right = */ intDpToPx(32),
                    /* bottom = */ intDpToPx(8),
                ),
            )
        }
        // Margins are top 0, right 0 and bottom 36. Bottom-start x is the left margin plus
        // DEFAULT_CONTENT_MARGIN - 2 (10). Both end stickers sit at x -40, and bottom-end also
        // sits at y 36. Text gets a fixed width of 180 with vertical paddings of 2 and 6.
        8108 -> {
            val topOffsetBottom = intDpToPxFloat(36)
            // Only x of this value is used; its y of 0 is never read.
            val translations =
                MBorderStickerTranslation(
                    x = -intDpToPxFloat(40),
                    y = 0f,
                )
            val marginsContent =
                default.contentMargins.copyRectF(
                    top = 0f,
                    bottom = topOffsetBottom,
                    right = 0f
                )

            default.copy(
                stickersSizeFactor = 2.0f,
                contentMargins = marginsContent,
                bottomStartStickerTranslation = default.bottomStartStickerTranslation.copy(
                    y = topOffsetBottom,
                    x = marginsContent.left + intDpToPxFloat(
                        DEFAULT_CONTENT_MARGIN - 2
                    )
                ),
                topEndStickerTranslation = default.topEndStickerTranslation.copy(
                    x = translations.x,
                ),
                bottomEndStickerTranslation = MBorderStickerTranslation(
                    x = translations.x,
                    y = topOffsetBottom,
                ),
                textPaddings = Rect(
                    /* left = */ intDpToPx(16),
                    /* top = */ intDpToPx(2),
                    /* right = */ intDpToPx(16),
                    /* bottom = */ intDpToPx(6),
                ),
                textFixedWidth = intDpToPx(180)
            )
        }
        // Right margin 20 and top margin 44; the bottom margin is not passed and is not
        // recomputed, even though bottom-end y moves from 10 to 8. Text paddings widen to 70 on
        // the left and 24 on the right, with 8 at top and bottom.
        8116 -> {
            val rightMargin = intDpToPxFloat(DEFAULT_CONTENT_MARGIN + 8)

            val topMargin = intDpToPxFloat(44)
            val marginsContent =
                default.contentMargins.copyRectF(top = topMargin, right = rightMargin)

            val textPaddings = Rect(
                /* left = */ intDpToPx(70),
                /* top = */ intDpToPx(DEFAULT_CONTENT_MARGIN - 4),
                /* right = */ intDpToPx(24),
                /* bottom = */ intDpToPx(DEFAULT_CONTENT_MARGIN - 4),
            )

            default.copy(
                contentMargins = marginsContent,
                bottomEndStickerTranslation = default.bottomEndStickerTranslation.copy(
                    y = intDpToPxFloat(DEFAULT_CONTENT_MARGIN - 4),
                ),
                textPaddings = textPaddings,
            )
        }
        // Same right margin and paddings as 8116, but the top margin is 32. The top-end sticker
        // moves to (-12, 22), while the bottom-end sticker keeps its default.
        8118 -> {
            val rightMargin = intDpToPxFloat(DEFAULT_CONTENT_MARGIN + 8)

            val topMargin = intDpToPxFloat(32)
            val marginsContent =
                default.contentMargins.copyRectF(top = topMargin, right = rightMargin)

            val textPaddings = Rect(
                /* left = */ intDpToPx(70),
                /* top = */ intDpToPx(DEFAULT_CONTENT_MARGIN - 4),
                /* right = */ intDpToPx(24),
                /* bottom = */ intDpToPx(DEFAULT_CONTENT_MARGIN - 4),
            )

            default.copy(
                contentMargins = marginsContent,
                topEndStickerTranslation = default.topEndStickerTranslation.copy(
                    y = intDpToPxFloat(22),
                    x = -intDpToPxFloat(12),
                ),
                textPaddings = textPaddings,
            )
        }
        // Margins are built from scratch rather than copied: left 24, top 24, right 20, bottom 8.
        // Both end stickers sit at x -18; top-end y is 2 and bottom-end y equals the bottom
        // margin. Text paddings are 48 left, 30 right and 8 top and bottom.
        8142 -> {
            val bottomMargin = intDpToPxFloat(DEFAULT_CONTENT_MARGIN - 4)

            val marginsContent = RectF(
                intDpToPxFloat(DEFAULT_CONTENT_MARGIN + 12),
                intDpToPxFloat(DEFAULT_CONTENT_MARGIN + 12),
                intDpToPxFloat(DEFAULT_CONTENT_MARGIN + 8),
                bottomMargin
            )
            val topEndStickerTranslation = MBorderStickerTranslation(
                x = -intDpToPxFloat(DEFAULT_CONTENT_MARGIN + 6),
                y = intDpToPxFloat(2),
            )
            val bottomEndStickerTranslation = MBorderStickerTranslation(
                x = -intDpToPxFloat(DEFAULT_CONTENT_MARGIN + 6),
                y = bottomMargin,
            )
            val textPaddings = Rect(
                /* left = */ intDpToPx(48),
                /* top = */ intDpToPx(DEFAULT_CONTENT_MARGIN - 4),
                /* right = */ intDpToPx(30),
                /* bottom = */ intDpToPx(DEFAULT_CONTENT_MARGIN - 4),
            )

            default.copy(
                contentMargins = marginsContent,
                topEndStickerTranslation = topEndStickerTranslation,
                bottomEndStickerTranslation = bottomEndStickerTranslation,
                textPaddings = textPaddings,
            )
        }
        else -> {
            default
        }
    }
}

/**
 * Defaults give only a left margin of 12, all stickers at the origin, size factor 2, text paddings
 * of 8 on every side and a textFixedWidth of 0. Each construction evaluates the default
 * expressions again, so instances built without arguments do not share Rect or RectF objects.
 */
data class MBorderSizeInfo(
    val stickersSizeFactor: Float = 2f,
    val outerBorderSize: Float = 0f,
    val contentMargins: RectF = RectF(intDpToPxFloat(DEFAULT_CONTENT_MARGIN), 0f, 0f, 0f),
    val topStartStickerTranslation: MBorderStickerTranslation = MBorderStickerTranslation(),
    val bottomStartStickerTranslation: MBorderStickerTranslation = MBorderStickerTranslation(),
    val topEndStickerTranslation: MBorderStickerTranslation = MBorderStickerTranslation(),
    val bottomEndStickerTranslation: MBorderStickerTranslation = MBorderStickerTranslation(),
    val textPaddings: Rect = Rect(
        /* left = */ intDpToPx(8),
        /* top = */ intDpToPx(8),
        /* right = */ intDpToPx(8),
        /* bottom = */ intDpToPx(8),
    ),
    val textFixedWidth: Int = 0,
)
