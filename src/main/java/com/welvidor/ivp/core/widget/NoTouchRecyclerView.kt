/*
 * A RecyclerView that never intercepts touches meant for its children and feeds the touches that
 * reach it to a gesture detector before the normal handling.
 */
package com.welvidor.ivp.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.JvmOverloads
import dialog.TouchGestureListener

class NoTouchRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs, defaultStyle) {
    private val gestureDetector = GestureDetector(context, TouchGestureListener(this))

    companion object {
        private const val defaultStyle = 0
    }

    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        // The detector only observes; the result still comes from RecyclerView's own handling.
        gestureDetector.onTouchEvent(motionEvent)
        return super.onTouchEvent(motionEvent)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Always false, so child views receive all touch events.
        return false
    }
}
