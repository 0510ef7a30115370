/*
 * Returns the pixel advance width of text as drawn by the given Paint.
 */
package com.welvidor.ivp.core.util

import android.graphics.Paint

/**
 * 测量文本在给定 Paint 下的像素宽度。
 */
fun measureTextWidth(text: String, paint: Paint): Float {
    return paint.measureText(text)
}
