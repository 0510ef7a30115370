/*
 * Lets the first child scroll inside an enclosing ViewPager2 without the pager taking the gesture.
 * On each intercepted touch event it finds the nearest ViewPager2 ancestor and checks whether the
 * child can scroll along that pager's orientation. It then sets requestDisallowInterceptTouchEvent
 * on its parent to match. A down event stores the start point in initialX and initialY, which
 * later move events measure against. The host only steers the parent; its own return value comes
 * from FrameLayout.
 */
package com.welvidor.ivp.core.util

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.ORIENTATION_HORIZONTAL
import androidx.viewpager2.widget.ViewPager2.ORIENTATION_VERTICAL
import androidx.viewpager2.widget.ViewPager2.Orientation
import kotlin.math.absoluteValue
import kotlin.math.sign

/**
 * Only used when the Orientation of the inner ViewPager2 is different to the parent one.
 */
class NestedScrollableHost(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {
    /**
     * A move must go further than this many pixels before it counts as a drag; the check uses the
     * scaled deltas.
     */
    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * Only the first child is consulted; with no children every scroll check returns false.
     */
    private val child: View? get() = if (childCount > 0) getChildAt(0) else null

    private val parentViewPager: ViewPager2?
        get() {
            // Walks up the parents until it reaches a ViewPager2 or a parent that is not a View,
            // so a pager several levels up is still found.
            var v = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }

    private var initialX = 0f
    private var initialY = 0f
    /**
     * The delta is finger movement, so its sign is negated: dragging right by 30 reveals content
     * to the left and asks canScrollHorizontally(-1). An unknown orientation throws.
     */
    private fun canScroll(
        delta: Float,
        @Orientation orientation: Int,
    ) = if (orientation == ORIENTATION_HORIZONTAL) {
        child?.canScrollHorizontally(-delta.sign.toInt()) ?: false
    } else if (orientation == ORIENTATION_VERTICAL) {
        child?.canScrollVertically(-delta.sign.toInt()) ?: false
    } else {
        throw IllegalArgumentException()
    }

    @Suppress("ReturnCount")
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        val parentViewPager = parentViewPager
        if (parentViewPager == null) {
            return super.onInterceptTouchEvent(e)
        }
        val orientation = parentViewPager.orientation
        if (canScroll(-1f, orientation).not() && canScroll(1f, orientation).not()) {
            // 既不能向子 view 向左（上）滚动，也无法向子 view 向右（下）滚动。说明子 view 无法进行滚动
            return super.onInterceptTouchEvent(e)
        }
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                initialX = e.x
                initialY = e.y
                // Blocks the pager from the start of the touch; the move handling below may
                // release it again.
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - initialX
                val dy = e.y - initialY
                val isVpHorizontal = orientation == ORIENTATION_HORIZONTAL

                // assuming ViewPager2 touch-slop is 2x touch-slop of child
                val scaledDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
                val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else .5f
                // Example with touchSlop 8 and a horizontal pager: dx 20 and dy 5 give scaledDx 10
                // and scaledDy 5. Since 10 exceeds 8 and scaledDy is not above scaledDx, the
                // parallel branch asks the child about dx.
                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    if (isVpHorizontal == (scaledDy > scaledDx)) {
                        // Gesture is perpendicular, allow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        // Gesture is parallel, query child if movement in that direction is possible
                        val delta = if (isVpHorizontal) dx else dy
                        if (canScroll(delta, orientation)) {
                            // Child can scroll, disallow all parents to intercept
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            // Child cannot scroll, allow all parents to intercept
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }

        // Other actions, such as up or cancel, leave the parent's disallow flag as it was.
        return super.onInterceptTouchEvent(e)
    }
}
