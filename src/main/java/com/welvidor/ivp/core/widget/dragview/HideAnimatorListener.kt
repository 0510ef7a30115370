package com.welvidor.ivp.core.widget.dragview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Custom AnimatorListener to set view's visibility to **GONE** after hiding animation ends.
 */
internal class HideAnimatorListener(private val view: View) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // GONE also removes the view from layout. This runs after cancel too, since cancel ends
        // the animation.
        view.visibility = View.GONE
    }
}
