/*
 * Slides a view vertically by the full screen height over 200 ms, either down out of sight or back
 * into place, and toggles its visibility at the matching edge of the animation.
 */
package com.welvidor.ivp.core.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View

/**
 * 底部面板滑出动画（从底部滑出屏幕）
 * @receiver View 目标视图
 */
fun View.slideOutBottom() {
    // Starting from 0 assumes the view rests at its layout position. Each call builds a new
    // animator and does not stop a slide already running on the same view.
    val animator = ObjectAnimator.ofFloat(
        this,
        View.TRANSLATION_Y,
        0f,
        ScreenUtils.getScreenHeight(context).toFloat()
    ).apply {
        duration = 200
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // GONE is set only when the animation ends, so the view stays laid out while
                // sliding; afterwards translationY is left at screen height.
                visibility = View.GONE
            }
        })
    }
    animator.start()
}

/**
 * 底部面板滑入动画（从底部滑入屏幕）
 * @receiver View 目标视图
 */
fun View.slideInBottom() {
    val animator = ObjectAnimator.ofFloat(
        this,
        View.TRANSLATION_Y,
        ScreenUtils.getScreenHeight(context).toFloat(),
        0f
    ).apply {
        duration = 200
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                // Made visible at the start, so a view left GONE by slideOutBottom is seen moving
                // from screen height back to 0.
                visibility = View.VISIBLE
            }
        })
    }
    animator.start()
}
