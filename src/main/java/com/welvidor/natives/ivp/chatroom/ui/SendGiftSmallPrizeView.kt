package com.welvidor.natives.ivp.chatroom.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.animation.AnimationSet
import android.widget.LinearLayout
import app.ui2.DimensionUtil

@SuppressLint("ViewConstructor")
class SendGiftSmallPrizeView(context: Context) :
    LinearLayout(context, null) {
    val maxWidth: Float
    val oneThirdWidth: Float
    var onAnimationEnd: (() -> Unit)? = null
    var enterAnimation: AnimationSet? = null
    var exitAnimation: AnimationSet? = null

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

}
