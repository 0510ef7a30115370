/*
 * Copies that return a new Rect or RectF with the receiver's edges as defaults, so copyRect(top =
 * 0) changes only the top.
 */
package com.welvidor.ivp.core.util

import android.graphics.Rect
import android.graphics.RectF

fun Rect.copyRect(
    left: Int = this.left,
    top: Int = this.top,
    right: Int = this.right,
    bottom: Int = this.bottom,
): Rect = Rect(left, top, right, bottom)

fun RectF.copyRectF(
    left: Float = this.left,
    top: Float = this.top,
    right: Float = this.right,
    bottom: Float = this.bottom,
): RectF = RectF(left, top, right, bottom)
