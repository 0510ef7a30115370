/*
 * Routes animator start and end callbacks by an integer type. Types 0 and 1 remove the extra view
 * from the target container when the animation ends. Type 7 marks a HighValueGiftView as animating
 * and visible on start, then on end passes the animated view to that gift view's coroutine scope.
 * Any other type falls back to the adapter's empty handlers.
 */
package com.welvidor.natives.ivp.chatroom.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvidor.natives.ivp.chatroom.gift.widget.HighValueGiftView
import kotlinx.coroutines.launch

/**
 * One listener shared by several animations: [type] selects the behaviour
 * and decides what [target] and [extra] hold.
 */
class MultiAnimatorListener(
    val type: Int,
    val target: Any?,
    val extra: Any?,
) : AnimatorListenerAdapter() {

    /**
     * Types 0 and 1 have no start behaviour and fall through to the adapter's no-op.
     */
    override fun onAnimationStart(animation: Animator) {
        when (type) {
            7 -> {
                (target as HighValueGiftView).animating = true
                (target as HighValueGiftView).visibility = View.VISIBLE
            }

            else -> super.onAnimationStart(animation)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (type) {

            // Each cast throws ClassCastException if target or extra does not match the type; type
            // 0 needs a FrameLayout parent and an ImageView child.
            0 -> (target as FrameLayout).removeView(extra as ImageView)
            1 -> {
                super.onAnimationEnd(animation)
                (target as SendGiftLargePrizeView).removeView(extra as AppCompatTextView)
            }

            7 -> {
                val giftView = target as HighValueGiftView
                val animatedView = extra as View
                // The end handler runs as a coroutine launched in the gift view's animationScope,
                // so it follows that scope's lifetime.
                giftView.animationScope.launch { giftView.onEnterAnimationEnd(animatedView) }
            }

            else -> super.onAnimationEnd(animation)
        }
    }


}
