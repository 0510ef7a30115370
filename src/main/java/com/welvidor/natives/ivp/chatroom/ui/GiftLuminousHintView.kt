/*
 * Shows short white bold text hints that fade away, in one of two wrap-content child containers
 * placed at the bottom-end of this FrameLayout. Each show call first prunes hidden labels from its
 * container, then adds a new label and records the time in lastShowTime. It then launches the fade
 * as a coroutine on a main-thread scope owned by the view. Clipping is turned off on this view and
 * on both containers so labels can draw past their bounds. Detaching clears both containers and
 * cancels the running fades.
 */
package com.welvidor.natives.ivp.chatroom.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

@SuppressLint("ViewConstructor")
class GiftLuminousHintView(activity: RoomLayoutInitActivity) : FrameLayout(activity) {
    var lastShowTime: Long = 0L
    /**
     * SupervisorJob keeps one failing hint coroutine from cancelling the scope or the other hints.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    val leftContainer = FrameLayout(context).apply {
        clipChildren = false
    }.also {
        addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.BOTTOM or Gravity.END
        }
        )
    }
    val rightContainer = FrameLayout(context).apply {
        clipChildren = false
    }.also {
        addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.BOTTOM or Gravity.END
        }
        )
    }

    init {
        clipChildren = false
    }

    /** A collectible-effect hint: a label at the bottom-end (left container) that fades out. */
    fun showCollectibleHint(text: String) = showLabel(leftContainer, text)

    /** A festival-gift hint: the same, in the right container. */
    fun showFestivalHint(text: String) = showLabel(rightContainer, text)

    private fun showLabel(container: FrameLayout, text: String) {
        val label = createLabel(text, 14f, Typeface.DEFAULT_BOLD)
        // Iterating from the last index down keeps each removal from shifting children not yet
        // visited. With children A (gone), B, C (gone), index 2 removes C, index 1 keeps B and
        // index 0 removes A.
        for (i in container.childCount - 1 downTo 0) {
            if (container.getChildAt(i).visibility == View.GONE) container.removeViewAt(i)
        }
        container.addView(label)
        lastShowTime = System.currentTimeMillis()
        // Shown for 3 s, then slid up and faded over 0.5 s.
        showHint(this, label, delay = 500L, duration = 3000L)
    }

    fun createLabel(content: String, textSize: Float, typeface: Typeface?): AppCompatTextView {

        return AppCompatTextView(context).apply {
            text = content
            setTextSize(textSize)
            setTypeface(typeface)
            setTextColor(Color.WHITE)
            setShadowLayer(2f, 0f, 1f, Color.BLACK)
            alpha = 1f
        }
    }

    companion object {
        val SHADOW_COLOR = Color.parseColor("#CC000000")

        fun showHint(
            view: GiftLuminousHintView,
            textView: AppCompatTextView,
            delay: Long,
            duration: Long = 0L,
        ) {
            // The launched block receives the duration, label, view and delay. Its job is a child
            // of the view's scope, so onDetachedFromWindow cancels it.
            view.scope.launch(block = GiftLuminousHintFadeOut(duration, textView, view, delay))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        leftContainer.removeAllViews()
        rightContainer.removeAllViews()
        // Only the running hints are cancelled, so the scope can still launch after a reattach.
        scope.coroutineContext.cancelChildren()
    }
}
