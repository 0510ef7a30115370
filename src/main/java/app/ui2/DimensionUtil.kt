package app.ui2

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

/**
 * Converts dp and sp to pixels with the system display metrics, and sets a view's size, margins
 * and padding in pixels.
 */
object DimensionUtil {
    @JvmStatic fun getDisplayMetrics(): DisplayMetrics = Resources.getSystem().displayMetrics

    @JvmStatic fun displayMetrics(): DisplayMetrics = getDisplayMetrics()

    @JvmStatic fun dpToPxFloat(dp: Number): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), getDisplayMetrics())

    /** Rounded to the nearest pixel, as Android rounds dimension pixel sizes. */
    @JvmStatic fun dpToPx(dp: Number): Int = (dpToPxFloat(dp) + 0.5f).toInt()

    @JvmStatic fun dp(dp: Number): Int = dpToPx(dp)
    @JvmStatic fun dpInt(dp: Number): Int = dpToPx(dp)
    @JvmStatic fun dip(dp: Number): Int = dpToPx(dp)
    @JvmStatic fun toPx(dp: Number): Int = dpToPx(dp)
    @JvmStatic fun dp2px(dp: Number): Int = dpToPx(dp)
    @JvmStatic fun dpFloat(dp: Number): Float = dpToPxFloat(dp)
    @JvmStatic fun dpToFloat(dp: Number): Float = dpToPxFloat(dp)

    @JvmStatic fun sp(sp: Number): Int =
        (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), getDisplayMetrics()) + 0.5f).toInt()

    @JvmStatic fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic fun setWidth(width: Int, view: View) {
        val params = view.layoutParams ?: ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.width = width
        view.layoutParams = params
    }

    @JvmStatic fun setHeight(height: Int, view: View) {
        val params = view.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height)
        params.height = height
        view.layoutParams = params
    }

    @JvmStatic fun setSize(view: View, width: Int, height: Int) {
        val params = view.layoutParams ?: ViewGroup.LayoutParams(width, height)
        params.width = width
        params.height = height
        view.layoutParams = params
    }

    @JvmStatic fun setViewSize(view: View, width: Int, height: Int) = setSize(view, width, height)

    /**
     * Margins in pixels, given left, right, top, bottom (its caller's third value is the week star header's
     * 290dp top); a view whose layout params carry no margins is left as it is.
     */
    @JvmStatic fun setMargins(view: View, left: Float, right: Float, top: Float, bottom: Float) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.setMargins(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
        view.layoutParams = params
    }

    /** Sets the avatar's left, top and right margins (pixels), keeping its bottom margin. */
    @JvmStatic fun applyAvatarInset(view: View, left: Float, top: Float, right: Float) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        setMargins(view, left, right, top, params.bottomMargin.toFloat())
    }

    @JvmStatic fun setPaddingFloat(view: View, left: Float, top: Float, right: Float, bottom: Float) {
        view.setPadding(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
    }
}
