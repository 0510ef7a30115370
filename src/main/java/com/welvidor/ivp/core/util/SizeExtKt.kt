/*
 * Extensions that size views and set their margins, plus screen metrics and dp-to-pixel scaling.
 * Each setter changes the view's existing layoutParams and assigns them back so the change takes
 * effect. The view must already have layout params, and the margin helpers need params from a
 * ConstraintLayout. Metrics come from the system Resources, not from any activity context.
 */
package com.welvidor.ivp.core.util

import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

fun View.setViewWidth(width: Int) {
    // The layoutParams value must be non-null, so the view needs params before this is called.
    val params = layoutParams
    params.width = width
    layoutParams = params
}

fun View.setViewHeight(height: Int) {
    val params = layoutParams
    params.height = height
    layoutParams = params
}

fun View.setViewSize(width: Int, height: Int) {
    val params = layoutParams
    params.width = width
    params.height = height
    layoutParams = params
}

val screenMetrics: DisplayMetrics
    get() = Resources.getSystem().displayMetrics

val screenWidth: Int
    get() = screenMetrics.widthPixels

val screenHeight: Int
    get() = screenMetrics.heightPixels

val density: Float
    get() = screenMetrics.density

/**
 * A margin that is left out defaults to 0, so this call resets it.
 */
fun View.setConstraintMargins(start: Float = 0f, end: Float = 0f, top: Float = 0f, bottom: Float = 0f) {
    val params = layoutParams as ConstraintLayout.LayoutParams
    params.marginStart = start.toInt()
    params.marginEnd = end.toInt()
    params.topMargin = top.toInt()
    params.bottomMargin = bottom.toInt()
    layoutParams = params
}

/**
 * A margin of 0 or less keeps its current value, so only the given sides change.
 */
fun View.setConstraintMarginsIfPositive(start: Float = 0f, end: Float = 0f, top: Float = 0f, bottom: Float = 0f) {
    val params = layoutParams as ConstraintLayout.LayoutParams
    if (start > 0) {
        params.marginStart = start.toInt()
    }
    if (end > 0) {
        params.marginEnd = end.toInt()
    }
    if (top > 0) {
        params.topMargin = top.toInt()
    }
    if (bottom > 0) {
        params.bottomMargin = bottom.toInt()
    }
    layoutParams = params
}

/**
 * 根据手机分辨率从 dp 单位转成为 px(像素)
 */
fun Float.multiplyFloatByDensity(): Float = this * density
fun Float.scaleFloatByDensity(): Float = this * density
/**
 * This truncates toward zero: 3 dp at density 2.75 is 8.25, which becomes 8 px.
 */
fun Int.dpToPx(): Int = (this * density).toInt()
fun Int.dpIntToPxFloat(): Float = this * density
