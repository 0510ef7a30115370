/*
 * Chains two animations on a SendGiftSmallPrizeView. The instance attached to the entry animation
 * uses mode 0. When that animation ends, it builds the exit animation and attaches a new instance
 * with mode 1. The mode-1 listener hides the view and calls the view's optional onAnimationEnd
 * callback.
 */
package com.welvidor.natives.ivp.chatroom.ui

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation

// Mode 0 shows the view and chains the exit animation; any other mode hides it when done.
class SendGiftPrizeAnimationListener(
    private val prizeView: SendGiftSmallPrizeView,
    private val mode: Int,
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
        when (mode) {
            0 -> {
                prizeView.visibility = View.VISIBLE
            }

            else -> Unit
        }
    }

    override fun onAnimationEnd(animation: Animation) {
        when (mode) {
            0 -> {
                // X stays at maxWidth while Y moves from oneThirdWidth-200 to oneThirdWidth-300, a
                // 100 px rise; with oneThirdWidth 360, Y goes from 160 to 60.
                val go = TranslateAnimation(
                    prizeView.maxWidth,
                    prizeView.maxWidth,
                    prizeView.oneThirdWidth - 200,
                    prizeView.oneThirdWidth - 300
                )
                val out = AlphaAnimation(1f, 0f)
                // true makes both animations share the set's interpolator, and the 1000 ms
                // duration applies to both.
                val animationSet = AnimationSet(true)
                animationSet.addAnimation(go)
                animationSet.addAnimation(out)
                animationSet.duration = 1000
                animationSet.setAnimationListener(SendGiftPrizeAnimationListener(prizeView, 1))
                prizeView.exitAnimation = animationSet
                prizeView.startAnimation(animationSet)
            }

            else -> {
                prizeView.visibility = View.GONE
                // Runs only after the view is hidden; a null callback is skipped.
                prizeView.onAnimationEnd?.invoke()
            }
        }
    }

    override fun onAnimationRepeat(animation: Animation) = Unit
}
