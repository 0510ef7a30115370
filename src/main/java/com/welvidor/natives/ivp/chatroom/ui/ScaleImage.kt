package com.welvidor.natives.ivp.chatroom.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

class ScaleImage(context: Context, attrs: AttributeSet?) :
    AppCompatImageView(context, attrs, 0) {
    private var startX = 0f
    private var startY = 0f

    private var onScaledListener: OnScaledListener? = null

    /** Told the drag offsets from the touch-down point while the image is dragged. */
    interface OnScaledListener {
        fun onScaled(x: Float, y: Float, event: MotionEvent)
    }

    fun setOnScaledListener(listener: OnScaledListener?) {
        onScaledListener = listener
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return super.onTouchEvent(event)
        // Keep the parent from taking over the drag gesture
        parent?.requestDisallowInterceptTouchEvent(true)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x
                startY = event.y
            }

            MotionEvent.ACTION_UP -> {}
            MotionEvent.ACTION_MOVE -> {
                onScaledListener?.run {
                    val upX = event.x
                    val upY = event.y
                    // Offsets are measured from the ACTION_DOWN point, not the previous move, so
                    // onScaled receives the total drag so far.
                    val disX = upX - startX
                    val disY = upY - startY
                    onScaled(disX, disY, event)
                }
            }

            else -> {}
        }
        // Consuming every event keeps ACTION_MOVE events arriving after the down.
        return true
    }
}
