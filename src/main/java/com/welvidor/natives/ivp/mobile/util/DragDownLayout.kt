/*
 * Lets the user drag a child view down from the top strip of the layout and dismiss the screen on
 * release. The touch handlers record the down point and pass only mostly-vertical downward moves
 * past the touch slop to the ViewDragHelper. The helper's callback moves the child and, on
 * release, either calls the DismissListener or settles the child back to the bottom. computeScroll
 * keeps that settle animation running. The helper is created in onAttachedToWindow, so touch and
 * scroll handling depend on the view being attached first.
 */
package com.welvidor.natives.ivp.mobile.util

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import com.welvidor.ivp.core.util.ScreenUtils

class DragDownLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Created in onAttachedToWindow; because it is lateinit, using it before the view is attached
     * throws.
     */
    private lateinit var dragHelper: ViewDragHelper
    private var initialX = 0f
    private var initialY = 0f
    /**
     * Downward offset of the latest move seen by onTouchEvent, which onViewReleased compares with
     * half the child's height.
     */
    private var diffY = 0f
    private var listener: DismissListener? = null
    private var mTouchSlop =
        ViewConfiguration.get(context).scaledTouchSlop

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        dragHelper = ViewDragHelper.create(this, 1f, object : ViewDragHelper.Callback() {
            // Returns top unchanged, so the child follows the finger vertically with no bounds.
            override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
                Log.i("DragDownLayout", "top: $top")
                return top
            }

            override fun getViewVerticalDragRange(child: View): Int {
                Log.i("DragDownLayout", "height: " + child.measuredHeight)
                // A non-zero range lets ViewDragHelper accept vertical drags of this child.
                return 1
            }

            override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
                super.onViewReleased(releasedChild, xvel, yvel)
                Log.i("DragDownLayout", "yvel: $yvel")

                // 有向下拖动的速度 或者 向下拖动的偏移量超过子视图高度一半 关闭页面
                if (yvel > 0 || diffY > releasedChild.measuredHeight / 2) {
                    listener?.dismiss()
                } else {
                    // Settles the child so its bottom meets this layout's bottom; for example, a
                    // 1000px layout with a 600px child gives a top of 400.
                    dragHelper.settleCapturedViewAt(releasedChild.left, measuredHeight - releasedChild.measuredHeight)
                }
                invalidate()
            }

            override fun tryCaptureView(child: View, pointerId: Int): Boolean {
                Log.i("DragDownLayout", "pointerId: $pointerId")
                // Any child can be captured by any pointer.
                return true
            }
        })
    }

    override fun computeScroll() {
        super.computeScroll()
        /**
         * 判断产生滑动
         */
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    /*
     *  1、只处理在顶部（初始Y坐标不大于44dp）中点下时开始的touch事件
     *  2、滑动的Y偏移量大于0，且大于touchSlop时拦截
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) {
            return super.onInterceptTouchEvent(ev)
        }

        Log.i("DragDownLayout", "ev: " + ev.action)

        when (ev.action) {

            MotionEvent.ACTION_DOWN -> {
                initialX = ev.x
                initialY = ev.y
                Log.i("DragDownLayout", "intercept initialY: $initialY")

                // 按下位置低于44dp时不拦截
                if (initialY > ScreenUtils.dp2px(context, 44f)) {
                    return false
                }
            }

            MotionEvent.ACTION_MOVE -> {
                run {
                    val diffX = ev.x - initialX
                    // This local shadows the field, so the intercept path never updates the value
                    // onViewReleased reads.
                    val diffY = ev.y - initialY

                    Log.i("DragDownLayout", "diffX: $diffX, diffY: $diffY")

                    // Needs more vertical than horizontal movement and a downward move beyond the
                    // slop; for example, with a slop of 16, dx 5 and dy 20 pass, while dy -20
                    // never does.
                    return if (Math.abs(diffY) - Math.abs(diffX) > 0 && diffY > mTouchSlop) {
                        // 向下拖动且高于touchSlop时拦截
                        dragHelper.shouldInterceptTouchEvent(ev)
                    } else {
                        // 不拦截，继续向上传递
                        false
                    }
                }
            }
            else -> {}
        }

        // DOWN and other actions reach here so the helper sees the whole gesture sequence.
        return dragHelper.shouldInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {

        if (ev == null) {
            return true
        }

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                initialX = ev.x
                initialY = ev.y

                Log.i("DragDownLayout", "initialY:  $initialY")
                // 按下位置低于80像素时不处理
                if (initialY > 80) {
                    return false
                }
            }

            MotionEvent.ACTION_MOVE -> {
                val diffX = ev.x - initialX
                diffY = ev.y - initialY

                Log.i("DragDownLayout", "diffX: $diffX, diffY: $diffY")

                // 向下拖动且高于touchSlop时拦截
                return if (Math.abs(diffY) - Math.abs(diffX) > 0 && diffY > mTouchSlop) {
                    // Only qualifying moves reach the helper, so it drags the child just for
                    // mostly-vertical downward motion.
                    dragHelper.processTouchEvent(ev)
                    true
                } else {
                    // 不拦截，继续向上传递
                    false
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // UP and CANCEL always reach the helper so it can release the captured child and
                // trigger onViewReleased.
                dragHelper.processTouchEvent(ev)
            }
        }

        // Returning true keeps the rest of the gesture coming to this view.
        return true
    }

    fun setOnDismissListener(listener: DismissListener) {
        // Only one listener is kept, so a later call replaces the earlier one.
        this.listener = listener
    }

    interface DismissListener {
        fun dismiss()
    }
}
