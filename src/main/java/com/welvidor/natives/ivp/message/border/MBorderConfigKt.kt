/*
 * Reads a per-border text config file, found through MessageConverter.borderConfigFilePath, and
 * turns its lines into colors and pixel sizes. Both public functions do file I/O on Dispatchers.IO
 * and are suspend functions, so they must be called from a coroutine. remoteBorderConfig starts
 * from empty colors and createDefaultSizeInfo(), then lets each line that exists and parses
 * override one field. The two private parsers split a line on separator and convert dp values to
 * pixels.
 */
@file:JvmName("MBorderConfigKt")

package com.welvidor.natives.ivp.message.border

import android.graphics.Rect
import com.welvidor.ivp.core.util.intDpToPx
import com.welvidor.ivp.core.util.intDpToPxFloat
import com.welvidor.ivp.core.util.parseIntOrNull
import com.welvidor.natives.ivp.common.bean.message.MessageConverter
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Field delimiter shared by parseStickerTranslation and parseRect; the file itself is split into
 * lines, not by this.
 */
const val separator = ","

/**
 * Load border nickname color (line[0]) from the border config file.
 */
suspend fun nicknameColorFromConfig(borderId: Int): String? =
    withContext(Dispatchers.IO) {
        val configFile = File(MessageConverter.borderConfigFilePath(borderId))
        // A missing file and an empty file both yield null; the color text is returned as written,
        // without checks.
        if (configFile.exists()) {
            configFile.readLines().getOrNull(0)
        } else {
            null
        }
    }

/**
 * Load full border configuration from the border config file.
 *
 * Line indices:
 *   [0] nickname color
 *   [1] background color
 *   [2] not read here
 *   [3] stroke color
 *   [4] stickers size factor
 *   [5] top-start sticker translation   (format: "x,y")
 *   [6] top-end sticker translation     (format: "x,y")
 *   [7] bottom-start sticker translation (format: "x,y")
 *   [8] bottom-end sticker translation   (format: "x,y")
 *   [9] margin (defaults to 12dp)
 *  [10] text padding rect               (format: "left,top,right,bottom")
 *  [11] text fixed width
 */
suspend fun remoteBorderConfig(borderId: Int): MBorderConfig =
    withContext(Dispatchers.IO) {
        // Colors start all null, so any line missing from the file leaves its color null in the
        // result.
        var colors = MBorderColors()
        val configFile = File(MessageConverter.borderConfigFilePath(borderId))

        // If the file is missing, this default is returned unchanged, without the bottom margin
        // applied below.
        var size = createDefaultSizeInfo()

        if (configFile.exists()) {
            val configLines = configFile.readLines()

            // Each index is guarded by a size check, so a short file just stops overriding; index
            // 2 is never read.
            if (configLines.isNotEmpty()) {
                colors = colors.copy(nickname = configLines[0])
            }
            if (configLines.size > 1) {
                colors = colors.copy(bg = configLines[1])
            }
            if (configLines.size > 3) {
                colors = colors.copy(stroke = configLines[3])
            }
            if (configLines.size > 4) {
                // A value that does not parse as a float is ignored and the default factor stays.
                configLines[4].toFloatOrNull()?.let { factor ->
                    size = size.copy(stickersSizeFactor = factor)
                }
            }
            if (configLines.size > 5) {
                parseStickerTranslation(configLines[5])?.let { t ->
                    size = size.copy(topStartStickerTranslation = t)
                }
            }
            if (configLines.size > 6) {
                // End-side translations are negated horizontally before the dp-to-px conversion,
                // so "4,6" becomes x = -4dp, y = 6dp, in pixels.
                parseStickerTranslation(configLines[6], negateHorizontal = true)?.let { t ->
                    size = size.copy(topEndStickerTranslation = t)
                }
            }
            if (configLines.size > 7) {
                parseStickerTranslation(configLines[7])?.let { t ->
                    size = size.copy(bottomStartStickerTranslation = t)
                }
            }
            if (configLines.size > 8) {
                parseStickerTranslation(
                    configLines[8],
                    negateHorizontal = true,
                )?.let { t ->
                    size = size.copy(bottomEndStickerTranslation = t)
                }
            }
            var margin = intDpToPxFloat(12)
            if (configLines.size > 9) {
                configLines[9].toFloatOrNull()?.let { value ->
                    margin = value
                }
            }
            size = size.withBottomMargin(margin)
            if (configLines.size > 10) {
                // A copy of the parsed Rect is stored, with each side already converted to pixels.
                parseRect(configLines[10])?.let { padding ->
                    size = size.copy(textPaddings = Rect(padding.left, padding.top, padding.right, padding.bottom))
                }
            }
            if (configLines.size > 11) {
                // The width is given in dp and stored in pixels; a non-integer line keeps the
                // default.
                configLines[11].parseIntOrNull()?.let { width ->
                    size = size.copy(textFixedWidth = intDpToPx(width))
                }
            }
        }

        MBorderConfig(colors = colors, sizeInfo = size)
    }

private fun parseStickerTranslation(
    line: String,
    negateHorizontal: Boolean = false,
    negateVertical: Boolean = false,
): MBorderStickerTranslation? {
    val array = line.split(separator)
    // Fewer than two comma-separated parts gives null; parts after the second are ignored.
    if (array.size < 2) return null

    // Either coordinate failing to parse discards the whole translation, so a half-parsed value is
    // never used.
    val x = array[0].parseIntOrNull() ?: return null
    val y = array[1].parseIntOrNull() ?: return null

    val xDp = if (negateHorizontal) -x else x
    val yDp = if (negateVertical) -y else y

    return MBorderStickerTranslation(
        x = intDpToPxFloat(xDp),
        y = intDpToPxFloat(yDp),
    )
}

private fun parseRect(line: String): Rect? {
    val array = line.split(separator)
    // Needs all four sides in left,top,right,bottom order; extra parts are ignored and any
    // unparsable side returns null.
    if (array.size < 4) return null

    val left = array[0].parseIntOrNull() ?: return null
    val top = array[1].parseIntOrNull() ?: return null
    val right = array[2].parseIntOrNull() ?: return null
    val bottom = array[3].parseIntOrNull() ?: return null

    return Rect(
        intDpToPx(left),
        intDpToPx(top),
        intDpToPx(right),
        intDpToPx(bottom),
    )
}
