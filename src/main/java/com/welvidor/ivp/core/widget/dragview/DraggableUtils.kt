/*
 * Makes a view draggable inside its parent through a touch listener and can snap it to an edge
 * when the finger lifts. The public make helpers all call setupDraggable, which reads the view's
 * margins once and keeps per-gesture state in holders that successive touch events share.
 * ACTION_DOWN records the finger-to-view offset and the start position, ACTION_MOVE moves the view
 * while clamping it between the margins, and ACTION_UP snaps according to Mode and then decides
 * whether the gesture was a click. The margin readers return 0 when the layout params carry no
 * margins.
 */
@file:JvmName("DraggableUtils")

package com.welvidor.ivp.core.widget.dragview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import com.welvidor.ivp.core.widget.dragview.DraggableView.Mode
import kotlin.jvm.internal.Ref.FloatRef
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Returns view's bottom margin, or 0 if parent can't consider margins.
 */
fun View.getBottomMargin(): Float {
    val params = layoutParams as? MarginLayoutParams
    // The safe cast yields null for layout params without margins, which the elvis operator turns
    // into 0.
    return params?.bottomMargin?.toFloat() ?: 0F
}

/**
 * Returns view's end margin, or 0 if parent can't consider margins.
 */
fun View.getMarginEnd(): Float {
    val params = layoutParams as? MarginLayoutParams
    return params?.marginEnd?.toFloat() ?: 0F
}

/**
 * Returns view's start margin, or 0 if parent can't consider margins.
 */
fun View.getMarginStart(): Float {
    val params = layoutParams as? MarginLayoutParams
    return params?.marginStart?.toFloat() ?: 0F
}

/**
 * Returns view's top margin, or 0 if parent can't consider margins.
 */
fun View.getTopMargin(): Float {
    val params = layoutParams as? MarginLayoutParams
    return params?.topMargin?.toFloat() ?: 0F
}

/**
 * Creates a new [DraggableView.Builder] for this [View].
 */
fun <T : View> T.createDraggableBuilder(): DraggableView.Builder<T> {
    return DraggableView.Builder(this)
}

/**
 * Makes a [View] draggable to any position on his parent's view by setting an [View.OnTouchListener].
 */
fun View.makeDraggable() {
    // With the defaults, the mode is NON_STICKY, which falls to the empty else branch, so the view
    // stays exactly where it is released.
    setupDraggable()
}

/**
 * Makes a [View] draggable to specified axis on his parent's view by setting an [View.OnTouchListener].
 *
 * @param stickyAxis where you want to place your [View].
 */
fun View.makeStickyDraggable(stickyAxis: Mode) {
    setupDraggable(stickyAxis)
}

/**
 * Makes a [View] draggable to specified axis on his parent's view by setting an [View.OnTouchListener].
 * Enhanced version that uses the [useAnimation] parameter to display an animation during the sticky motion.
 *
 * @param stickyAxis where you want to place your [View].
 * @param useAnimation activates an animation during the sticky motion.
 */
fun View.makeStickyDraggableAnimated(stickyAxis: Mode, useAnimation: Boolean) {
    // setupDraggable defaults useAnimation to true, so makeStickyDraggable also animates; only
    // this variant can turn animation off.
    setupDraggable(stickyAxis, useAnimation)
}

fun View.setupDraggable(
    stickyAxis: Mode = Mode.NON_STICKY,
    useAnimation: Boolean = true,
    dragListener: DraggableListener? = null,
) {
    // These mutable holders let values written during ACTION_DOWN survive into the later MOVE and
    // UP invocations of the same listener lambda; each setupDraggable call gets its own set.
    val downRawX = FloatRef()
    val downRawY = FloatRef()
    val dX = FloatRef()
    val dY = FloatRef()

    // Margins are captured once here, so changes made to the layout params after setup are not
    // seen by the listener.
    val startMargin = getMarginStart()
    val topMargin = getTopMargin()
    val endMargin = getMarginEnd()
    val bottomMargin = getBottomMargin()

    setOnTouchListener { view, event ->
        val parent = view.parent as View
        val parentHeight = parent.height
        val parentWidth = parent.width

        // parentBottom and parentEnd are the largest y and x that keep the view inside the
        // parent's bottom and end margins. For example, parent width 1080, view width 200 and end
        // margin 16 give parentEnd 864.
        val parentBottom = parentHeight - view.height - bottomMargin
        // The integer centres are compared with rawX and rawY, which are screen coordinates, so
        // the snap side depends on where the finger is on screen.
        val parentCenterY = parentHeight / 2
        val parentEnd = parentWidth - view.width - endMargin
        val parentCenterX = parentWidth / 2

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // dX is the distance from the finger to the view's left edge, which lets
                // ACTION_MOVE keep the grab point under the finger. For example, view.x 100 and
                // rawX 150 give -50, so a finger at 400 places the view at 350.
                dX.element = view.x - event.rawX
                dY.element = view.y - event.rawY

                // The view's position at touch-down, compared on release to tell a tap from a
                // drag.
                downRawX.element = view.x
                downRawY.element = view.y
            }
            MotionEvent.ACTION_UP -> {
                when (stickyAxis) {
                    Mode.STICKY_X -> {
                        // STICKY_X snaps only horizontally, to the end or start margin, and leaves
                        // y where the view was dropped.
                        if (event.rawX >= parentCenterX) {
                            if (useAnimation) {
                                view
                                    .animate()
                                    .x(parentEnd)
                                    .setDuration(250L)
                                    .setUpdateListener { dragListener?.onDragged(view) }
                                    .setListener(object : AnimatorListenerAdapter() {
                                        // This end listener only logs; it does not change view
                                        // state.
                                        override fun onAnimationEnd(animation: Animator) {
                                            super.onAnimationEnd(animation)
                                            Log.d("drg", "Animate END Sticky X RIGHT")
                                        }
                                    })
                                    .start()
                            } else {
                                view.x = parentEnd
                            }
                        } else {
                            if (useAnimation) {
                                view
                                    .animate()
                                    .x(startMargin)
                                    .setDuration(250L)
                                    .setUpdateListener { dragListener?.onDragged(view) }
                                    .start()
                            } else {
                                view.x = startMargin
                            }
                        }
                    }
                    Mode.STICKY_Y -> {
                        // STICKY_Y mirrors STICKY_X vertically, snapping to parentBottom or
                        // topMargin.
                        if (event.rawY >= parentCenterY) {
                            if (useAnimation) {
                                view
                                    .animate()
                                    .y(parentBottom)
                                    .setDuration(250L)
                                    .setUpdateListener { dragListener?.onDragged(view) }
                                    .start()
                            } else {
                                view.y = parentBottom
                            }
                        } else {
                            if (useAnimation) {
                                view
                                    .animate()
                                    .y(topMargin)
                                    .setDuration(250L)
                                    .setUpdateListener { dragListener?.onDragged(view) }
                                    .start()
                            } else {
                                view.y = topMargin
                            }
                        }
                    }
                    Mode.STICKY_XY -> {
                        // Each axis is decided on its own, so the view lands in the corner nearest
                        // the finger.
                        if (event.rawX >= parentCenterX) {
                            if (useAnimation) {
                                view
                                    .animate()
                                    .x(parentEnd)
                                    .setDuration(250L)
                                    .setUpdateListener { dragListener?.onDragged(view) }
                                    .start()
                            } else {
                                view.x = parentEnd
                            }
                        } else {
                            if (useAnimation) {
                                view
                                    .animate()
                                    .x(startMargin)
                                    .setDuration(250L)
                                    .setUpdateListener { dragListener?.onDragged(view) }
                                    .start()
                            } else {
                                view.x = startMargin
                            }
                        }
                        if (event.rawY >= parentCenterY) {
                            if (useAnimation) {
                                view
                                    .animate()
                                    .y(parentBottom)
                                    .setDuration(250L)
                                    .setUpdateListener { dragListener?.onDragged(view) }
                                    .start()
                            } else {
                                view.y = parentBottom
                            }
                        } else {
                            if (useAnimation) {
                                view
                                    .animate()
                                    .y(topMargin)
                                    .setDuration(250L)
                                    .setUpdateListener { dragListener?.onDragged(view) }
                                    .start()
                            } else {
                                view.y = topMargin
                            }
                        }
                    }
                    // STICKY_END always snaps to the end edge, whatever side the finger is on.
                    Mode.STICKY_END -> {
                        if (useAnimation) {
                            view
                                .animate()
                                .x(parentEnd)
                                .setDuration(250L)
                                .setUpdateListener { dragListener?.onDragged(view) }
                                .setListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator) {
                                        super.onAnimationEnd(animation)
                                        Log.d("drg", "Animate END Sticky X RIGHT")
                                    }
                                })
                                .start()
                        } else {
                            view.x = parentEnd
                        }
                    }
                    else -> {}
                }
                // Treat the touch as a click when the view barely moved
                val clickDrag =
                    abs(view.x - downRawX.element) <= 16F && abs(
                        view.y - downRawY.element
                    ) <= 16F
                // In the non-animated branches the view has already jumped to its edge at this
                // point, so the snap distance counts toward the 16-pixel threshold.
                if (clickDrag) {
                    // Returning true from the listener keeps onTouchEvent from running, so no
                    // click is detected by default; calling performClick on the receiver is what
                    // lets click listeners fire.
                    performClick()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // The clamp keeps x between startMargin and parentEnd. With 16 and 864, a computed
                // 900 becomes 864 and a computed -20 becomes 16; y is clamped the same way.
                view.x = min(parentEnd, max(startMargin, event.rawX + dX.element))
                view.y = min(parentBottom, max(topMargin, event.rawY + dY.element))

                // The listener is notified after both coordinates are set, on every move event.
                dragListener?.onDragged(view)
            }
            else -> return@setOnTouchListener false
        }
        // Consuming ACTION_DOWN is what lets the later MOVE and UP events reach this listener.
        // Other actions, such as ACTION_CANCEL, return false and trigger no snap.
        true
    }
}
