package com.welvidor.natives.ivp.chatroom.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.view.View
import carbon.animation.AnimatedColorStateList
import collection.RunningAnimatorMap
import reveal.RevealOverlayHost
import transition.Node
import view.CompleteAuthTask
import view.InsetsAnimation

/**
 * Decompiled copies of library internals that the shrinker had merged into MultiAnimatorListener
 * (WindowInsetsAnimationCompat's end dispatch, Material's circular-reveal overlay, Transition's
 * running-animator bookkeeping, Carbon's animated colour state list), moved out of it: the
 * libraries hold their own, and nothing in the app constructs these types.
 */
class MultiAnimatorListenerLibraryCopies(
    val type: Int,
    val target: Any?,
    val extra: Any?,
) : AnimatorListenerAdapter() {

    /**
     * Fixes type 6: target is the running-animator map and extra is the transition node.
     */
    constructor(
        transition: Node,
        runningAnimators: RunningAnimatorMap,
    ) : this(6, runningAnimators, transition)

    override fun onAnimationStart(animation: Animator) {
        when (type) {
            4 -> (target as RevealOverlayHost).setCircularRevealOverlayDrawable(extra as Drawable?)
            // Type 6 tracks the animator on the node from start; onAnimationEnd removes it from
            // both the node and the map.
            6 -> (extra as Node).currentAnimators.add(animation)
            else -> super.onAnimationStart(animation)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (type) {
            3 -> {
                (target as InsetsAnimation).impl.setFraction(1f)
                CompleteAuthTask.dispatchOnEnd(extra as View, target as InsetsAnimation)
            }

            4 -> (target as RevealOverlayHost).setCircularRevealOverlayDrawable(null)
            6 -> {
                (target as RunningAnimatorMap).remove(animation)
                (extra as Node).currentAnimators.remove(animation)
            }

            else -> {
                (target as AnimatedColorStateList).c = (target as AnimatedColorStateList).b.animatedValue as Int
                (extra as ValueAnimator.AnimatorUpdateListener).onAnimationUpdate((target as AnimatedColorStateList).b)
            }
        }
    }
}
