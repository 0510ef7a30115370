/*
 * Floating prize label that shows a won amount beside a gold icon and animates it upward. show
 * adds a TextView and starts the enter animation, whose listener handles the rest.
 * onDetachedFromWindow cancels both the enter and exit animations so none outlive the view. The
 * view starts hidden.
 */
package com.welvidor.natives.ivp.chatroom.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import android.widget.TextView
import app.ui2.DimensionUtil
import com.welvidor.natives.ivp.sdk.R

@SuppressLint("ViewConstructor")
class SendGiftSmallPrizeView(context: Context) :
    LinearLayout(context, null) {
    val maxWidth: Float
    val oneThirdWidth: Float
    var onAnimationEnd: (() -> Unit)? = null
    var enterAnimation: AnimationSet? = null
    var exitAnimation: AnimationSet? = null

    /**
     * Offsets come from the screen width: on a 1080 px wide display oneThirdWidth is 360, so the
     * label moves from y 260 to y 160 at a fixed x of maxWidth.
     */
    init {
        maxWidth =
            DimensionUtil.getDisplayMetrics().widthPixels - DimensionUtil.dp(
                120
            ).toFloat()
        oneThirdWidth = DimensionUtil.getDisplayMetrics().widthPixels / 3f
        visibility = View.GONE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        enterAnimation?.cancel()
        exitAnimation?.cancel()
    }

    /**
     * Shows the won [prize] with a gold icon: it rises 100 px while fading in over a second, then
     * SendGiftPrizeAnimationListener chains the rise and fade out and calls onAnimationEnd.
     */
    fun show(prize: Int) {
        // Each call appends another TextView, and earlier ones stay.
        addView(TextView(context).apply {
            text = prize.toString()
            setTextColor(Color.YELLOW)
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_gold, 0)
        })
        val animationSet = AnimationSet(true)
        animationSet.addAnimation(TranslateAnimation(maxWidth, maxWidth, oneThirdWidth - 100, oneThirdWidth - 200))
        animationSet.addAnimation(AlphaAnimation(0f, 1f))
        animationSet.duration = 1000
        animationSet.setAnimationListener(SendGiftPrizeAnimationListener(this, 0))
        enterAnimation = animationSet
        startAnimation(animationSet)
    }

}
