/*
 * Scrolls one line of text horizontally, feeding queued strings to MarqueeHandler. setMarqueeText
 * queues the text and schedules a delayed message; onDraw primes the handler with start and end
 * offsets while its state is not 2 and, in state 2, draws the layout shifted by the handler's
 * currentOffset. The handlers are cleared on lifecycle onDestroy, which runs only once the view is
 * registered as a lifecycle observer.
 */
package com.welvidor.natives.ivp.common.widget

import app.border.LifecycleHelper
import app.ui.MarqueeHandler
import app.ui.MessageDispatchHandler
import android.content.Context
import android.graphics.Canvas
import android.os.Looper
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.LinkedList

@StabilityInferred(parameters = 0)
class MarqueeTextView(context: Context, attributeSet: AttributeSet?) : AppCompatTextView(context, attributeSet), DefaultLifecycleObserver {

    private val textQueue: LinkedList<CharSequence> = LinkedList()
    private val scrollHandler = MarqueeHandler(
        Looper.getMainLooper(),
        this,
        textQueue,
    )
    private val paint: TextPaint = getPaint()
    /**
     * Captured once, so text is drawn in the color set when the view was built, even if the color
     * changes later.
     */
    private val defaultColor: Int = textColors.defaultColor
    private val delayHandler = MessageDispatchHandler(
        this,
        Looper.getMainLooper(),
        0,
    )

    override fun onCreate(owner: LifecycleOwner) {
        LifecycleHelper.onCreateDefault(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Resets the handler state and hides its view before dropping every pending message and
        // callback, so nothing queued touches the view after the owner is destroyed.
        scrollHandler.state = 0
        scrollHandler.removeMessages(1)
        scrollHandler.removeMessages(2)
        val view: View? = scrollHandler.viewRef.get()
        if (view != null) {
            view.visibility = View.INVISIBLE
        }
        scrollHandler.removeCallbacksAndMessages(null)
        delayHandler.removeCallbacksAndMessages(null)
    }

    override fun onStart(owner: LifecycleOwner) {
        LifecycleHelper.onStartDefault(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
        LifecycleHelper.onResumeDefault(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        // empty
    }

    override fun onDraw(canvas: Canvas) {
        // layout is null before the first layout pass. With width 500, currentOffset starts at
        // -500, so a later translate by +500 puts the line just past the right edge.
        if (scrollHandler.state != 2 && layout != null) {
            val width: Int = width
            val lineWidth = layout.getLineWidth(0)
            scrollHandler.apply {
                currentOffset = (-width).toFloat()
                maxOffset = lineWidth
                state = 1
                sendEmptyMessage(1)
            }
        }

        // The view's paint is the one its layout draws with, so the default color applies for this
        // draw and the previous color is restored afterwards.
        val originColor = paint.color
        paint.color = defaultColor
        canvas.save()
        if (scrollHandler.state == 2) {
            canvas.translate(-scrollHandler.currentOffset, -1f)
            layout.draw(canvas, null, paint, 0)
        }
        paint.color = originColor
        canvas.restore()
    }

    fun setMarqueeText(text: CharSequence) {
        textQueue.offer(text)
        // Queues the text first, so the handler's shared textQueue holds it before the message
        // arrives 100 ms later.
        delayHandler.sendMessageDelayed(delayHandler.obtainMessage(0), 100)
    }
}
