/*
 * Settles drag conflicts between this horizontal RecyclerView and its scrolling parent. It
 * switches the parent's permission to intercept touches on and off, and never consumes events
 * itself.
 */
package app.post.adapter

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class SwipeInterceptor : RecyclerView.OnItemTouchListener {

    var downX = 0f
    var downY = 0f

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.action) {
            // Blocks the parent straight away, so the parent cannot take the gesture before its
            // direction is known.
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                //阻止父容器的滑动冲突事件
                rv.parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                // Measured from the down point, not the last move, so the direction reflects the
                // whole drag so far.
                val dx = e.x - downX
                val dy = e.y - downY

                if (abs(dx) > abs(dy)) {
                    // “横向滑动”: 自身还能滑动时阻止父容器拦截，否则允许父容器拦截
                    rv.parent.requestDisallowInterceptTouchEvent(rv.canScrollHorizontally(if (dx>0) -1 else 1))
                } else {
                    // “上下滑动”: 允许父容器拦截
                    rv.parent.requestDisallowInterceptTouchEvent(false)
                }
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                rv.parent.requestDisallowInterceptTouchEvent(false)
            }
        }

        // Returning false leaves every event to the RecyclerView's normal handling.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
