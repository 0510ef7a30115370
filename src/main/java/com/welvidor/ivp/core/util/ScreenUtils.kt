package com.welvidor.ivp.core.util

import android.content.Context
import android.view.View

/**
 * Screen and bar sizes in pixels, and dp/px conversions at the context's density.
 */
object ScreenUtils {

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun screenWidth(context: Context): Int = getScreenWidth(context)

    @JvmStatic
    fun screenHeight(context: Context): Int = getScreenHeight(context)

    /** The system status bar's height, or 0 where the system names none. */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int = systemDimen(context, "status_bar_height")

    @JvmStatic
    fun statusBarHeight(context: Context): Int = getStatusBarHeight(context)

    /** The status bar's height, for the spacer views that stand under it. */
    @JvmStatic
    fun i(context: Context): Int = getStatusBarHeight(context)

    @JvmStatic
    fun getNavigationBarHeight(context: Context): Int = systemDimen(context, "navigation_bar_height")

    private fun systemDimen(context: Context, name: String): Int {
        val id = context.resources.getIdentifier(name, "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = dp2px(context, dp)

    @JvmStatic
    fun px2dp(context: Context, px: Float): Int = (px / context.resources.displayMetrics.density + 0.5f).toInt()

    /** A dimension already in pixels (as Resources.getDimension gives it), rounded to whole pixels. */
    @JvmStatic
    fun convertDimension(context: Context, px: Float): Int = (px + 0.5f).toInt()

    /** The width the view takes at its own content size, measured now (its text may have changed). */
    @JvmStatic
    fun getViewWidth(view: View): Int {
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(unspecified, unspecified)
        return view.measuredWidth
    }

    /** The height the view takes at its own content size, measured now if it has not been laid out. */
    @JvmStatic
    fun getViewHeight(view: View): Int {
        if (view.height > 0) return view.height
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(unspecified, unspecified)
        return view.measuredHeight
    }

    @JvmStatic
    fun setSize(view: View, width: Int, height: Int) = view.setSize(width, height)

    @JvmStatic
    fun setViewSize(view: View, width: Int, height: Int) = view.setSize(width, height)
}
