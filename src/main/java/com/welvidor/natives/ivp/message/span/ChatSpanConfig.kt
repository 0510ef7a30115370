/*
 * Shared sizes and colors for chat spans, plus Drawable helpers that scale an icon to the fixed
 * height from iconSizeDp while keeping its aspect ratio.
 */
package com.welvidor.natives.ivp.message.span

import android.graphics.drawable.Drawable
import com.welvidor.ivp.core.util.intDpToPx

// 聊天内容里内联的图标大小，单位 dp，使用时按屏幕像素密度转换
const val iconSizeDp = 14 // 小图标高度
const val maxSpanWidth = 60

// 颜色常量
const val colorTeal = "#2fb7c5"
const val colorRed = "#ff5955"
const val colorPink = "#FF51A2"
const val colorCyan = "#37E4FF"
const val colorCoral = "#FF4B5E"
const val colorPurple = "#C56DFF"
const val colorYellow = "#FFE55D"
const val colorBlack = "#000000"
const val colorBlue = "#348dfb"
const val colorDarkBlue = "#0068B7"
const val colorMagenta = "#f50689"
const val colorTealSecondary = "#2fb7c5"

/** 返回按 [iconSizeDp] 缩放的 (drawableWidth, drawableHeight) */
fun Drawable.scaledSizePair(): Pair<Int, Int> {
    val height = iconSizeDp.intDpToPx()
    // Multiplies before dividing so integer math keeps precision; e.g. a 30x20 intrinsic icon at a
    // height of 42 px gives 30 * 42 / 20 = 63.
    val width = intrinsicWidth * height / intrinsicHeight
    return width to height
}

/** 返回按 [iconSizeDp] 缩放的宽度 */
fun Drawable.scaledWidth(): Int = scaledSizePair().first
