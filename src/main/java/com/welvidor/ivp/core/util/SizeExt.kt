/*
 * Layout-size, margin and dp-to-px helpers for Views. Densities and screen sizes come from
 * Resources.getSystem() rather than a Context. The setters change the existing layoutParams and
 * assign them back, because that assignment requests a new layout. @file:JvmName exposes these
 * functions to Java as SizeExt.
 */
@file:JvmName("SizeExt")

package com.welvidor.ivp.core.util

import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

fun View.setHeight(
    height: Int,
) {
    // layoutParams must already exist, as after inflation or addView, or the height assignment
    // fails.
    val params = layoutParams
    params.height = height
    layoutParams = params
}

fun View.setWidth(
    width: Int,
) {
    val params = layoutParams
    params.width = width
    layoutParams = params
}

fun View.setSize(
    width: Int,
    height: Int,
) {
    val params = layoutParams
    params.width = width
    params.height = height
    layoutParams = params
}

fun getDisplayMetrics2(): DisplayMetrics {
    return Resources.getSystem().displayMetrics
}

fun getDensity(): Float {
    return getDisplayMetrics2().density
}

fun getScreenHeight(): Int {
    return getDisplayMetrics2().heightPixels
}

fun getScreenWidth(): Int {
    return getDisplayMetrics2().widthPixels
}

fun View.setMargins(
    marginStart: Float = 0f,
    marginEnd: Float = 0f,
    topMargin: Float = 0f,
    bottomMargin: Float = 0f,
) {
    // The cast throws ClassCastException unless the view's layout params are
    // ConstraintLayout.LayoutParams, that is, unless it sits directly in a ConstraintLayout.
    val layoutParams =
        layoutParams as ConstraintLayout.LayoutParams
    // The Float margins are truncated, not rounded: 12.7f becomes 12. All four margins are
    // overwritten, so omitted ones reset to 0.
    layoutParams.marginStart = marginStart.toInt()
    layoutParams.marginEnd = marginEnd.toInt()
    layoutParams.topMargin = topMargin.toInt()
    layoutParams.bottomMargin = bottomMargin.toInt()
    this.layoutParams = layoutParams
}

fun View.setMarginsIfPositive(
    marginStart: Float = 0f,
    marginEnd: Float = 0f,
    topMargin: Float = 0f,
    bottomMargin: Float = 0f,
) {
    val layoutParams =
        layoutParams as ConstraintLayout.LayoutParams
    // Values of zero or below, including the 0f defaults, leave the current margin as it is.
    if (marginStart > 0) {
        layoutParams.marginStart = marginStart.toInt()
    }
    if (marginEnd > 0) {
        layoutParams.marginEnd = marginEnd.toInt()
    }
    if (topMargin > 0) {
        layoutParams.topMargin = topMargin.toInt()
    }
    if (bottomMargin > 0) {
        layoutParams.bottomMargin = bottomMargin.toInt()
    }
    this.layoutParams = layoutParams
}

fun Float.dpToPx(): Float {
    return this * getDensity()
}

fun Int.intDpToPx(): Int {
    // Truncates the result: 5 dp at density 2.75 is 13.75 and is returned as 13.
    return (this * getDensity()).toInt()
}

fun Int.intDpToPxFloat(): Float {
    return this * getDensity()
}

/** The same conversion as [Int.intDpToPx], called with the dp value as an argument. */
@JvmName("intDpToPxOf")
fun intDpToPx(dp: Int): Int = dp.intDpToPx()

/** The same conversion as [Int.intDpToPxFloat], called with the dp value as an argument. */
@JvmName("intDpToPxFloatOf")
fun intDpToPxFloat(dp: Int): Float = dp.intDpToPxFloat()

fun Float.floatDpToPx(): Float {
    return this * getDensity()
}
