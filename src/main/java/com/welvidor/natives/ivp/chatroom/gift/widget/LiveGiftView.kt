/*
 * Shows gift notifications as a vertical column of LiveGiftItem rows stacked at the bottom of this
 * LinearLayout. A weighted Space is always child 0, so rows occupy indices 1 and up and at most
 * four are kept. A LayoutTransition animates each added row in from the left and each removed row
 * up and out. As a lifecycle observer, onDestroy drops the handler's queued work and cancels the
 * countdown timer of every row.
 */
package com.welvidor.natives.ivp.chatroom.gift.widget

import android.animation.AnimatorSet
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import android.widget.Space
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.anim.ViewRemoveListener
import app.border.LifecycleHelper
import app.ui2.CommonUtils
import app.ui2.DimensionUtil
import com.welvidor.natives.ivp.chatroom.entity.LiveGiftBean
import java.util.LinkedList
import kotlin.jvm.JvmOverloads

@StabilityInferred(parameters = 0)
internal class LiveGiftView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs, 0), DefaultLifecycleObserver {
    var lastShowTime: Long = 0

    //未显示队列
    val pendingGifts = LinkedList<LiveGiftBean>()

    //当前正在显示队列
    val displayedGifts = LinkedList<LiveGiftBean>()

    var currentItem: LiveGiftItem? = null
    /**
     * Main-looper handler; onDestroy removes all of its pending callbacks and messages.
     */
    private val handler = Handler(Looper.getMainLooper())
    val spacing: Int

    init {
        orientation = VERTICAL

        // Weight 1 lets this Space take all leftover height, pushing the rows to the bottom, and
        // it stays at index 0 ahead of every row.
        val space = Space(context).apply {
            setLayoutParams(LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply { weight = 1f })
        }
        addView(space)

        // Converted once here and used as each row's top margin.
        spacing = CommonUtils.dpToPx(context, 4f)

        // The APPEARING animator: each added row slides in from 180 dp to the left of its place
        // over 300 ms.
        val translationXAnimator = ObjectAnimator.ofFloat(this, "translationX", -DimensionUtil.dpToPx(180).toFloat(), 0f).apply {
            duration = 300
            interpolator = AccelerateInterpolator()
            addListener(ViewRemoveListener(10, this@LiveGiftView))
        }

        val alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f)
        val translationYAnimator = ObjectAnimator.ofFloat(this, "translationY", 0f, -DimensionUtil.dpToPx(80).toFloat())

        // Rows fade out while rising 80 dp over 200 ms.
        val disappearAnimatorSet = AnimatorSet().apply {
            playTogether(alphaAnimator, translationYAnimator)
            duration = 200
            interpolator = AccelerateInterpolator()
        }

        // The transition runs APPEARING on addView and DISAPPEARING on removeViewAt, so the swap
        // in showGift animates the outgoing and incoming rows together.
        layoutTransition = LayoutTransition().apply {
            setAnimator(LayoutTransition.APPEARING, translationXAnimator)
            setAnimator(LayoutTransition.DISAPPEARING, disappearAnimatorSet)
        }
    }

    /** Adds a new row for [bean]; past four rows the oldest (index 1, after the Space) goes. */
    fun showGift(bean: LiveGiftBean) {
        // Bound with isWillPlayMoveAnimation true, so bind does not start the digit pop-in for a
        // new row.
        currentItem = LiveGiftItem(context).apply {
            layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { topMargin = spacing }
            bind(bean, true)
        }
        // childCount - 1 counts rows without the Space: with children Space,A,B,C,D the row A at
        // index 1 is removed and E appended, leaving Space,B,C,D,E.
        if (childCount - 1 == 4) removeViewAt(1)
        addView(currentItem)
    }

    override fun onResume(owner: LifecycleOwner) = LifecycleHelper.onResume(owner)
    override fun onPause(owner: LifecycleOwner) = Unit
    override fun onCreate(owner: LifecycleOwner) = LifecycleHelper.onCreate(owner)
    /**
     * The loop starts at 1 to skip the Space, and the cast expects every other child to be a
     * LiveGiftItem.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        handler.removeCallbacksAndMessages(null)
        for (i in 1 until childCount) {
            val view = getChildAt(i)
            val giftView = view as LiveGiftItem
            giftView.countDownTimer?.let {
                it.cancel()
                giftView.countDownTimer = null
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) = LifecycleHelper.onStart(owner)
    override fun onStop(owner: LifecycleOwner) = Unit

    companion object {
        const val INITIAL_INDEX = 0
    }
}
