package com.welvidor.natives.ivp.chatroom.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import carbon.animation.AnimatedColorStateList
import collection.RunningAnimatorMap
import com.welvidor.natives.ivp.chatroom.gift.widget.HighValueGiftView
import kotlinx.coroutines.launch
import chatroom.roller.RollerPrize
import reveal.RevealOverlayHost
import app.roller.RollerGameFragment
import app.ui2.ToastUtils
import transition.Node
import view.CompleteAuthTask
import view.GoodsViewHolder
import view.InsetsAnimation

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
     * Fixes type 6: target is the running-animator map and extra is the transition node.
     */
    constructor(
        transition: Node,
        runningAnimators: RunningAnimatorMap,
    ) : this(6, runningAnimators, transition)

    /**
     * Types 0, 1 and 3 have no start behaviour and fall through to the adapter's no-op.
     */
    override fun onAnimationStart(animation: Animator) {
        when (type) {
            2 -> (target as GoodsViewHolder).onAnimationStarted()
            4 -> (target as RevealOverlayHost).setCircularRevealOverlayDrawable(extra as Drawable?)
            5 -> (target as RollerGameFragment).prizeImageView.isVisible = true
            // Type 6 tracks the animator on the node from start; onAnimationEnd removes it from
            // both the node and the map.
            6 -> (extra as Node).currentAnimators.add(animation)
            7 -> {
                (target as HighValueGiftView).animating = true
                (target as HighValueGiftView).visibility = View.VISIBLE
            }

            else -> super.onAnimationStart(animation)
        }
    }

    /**
     * Only type 2 reacts to cancel. A cancelled animator still gets onAnimationEnd afterwards, so
     * the other types clean up there.
     */
    override fun onAnimationCancel(animation: Animator) {
        when (type) {
            2 -> (target as GoodsViewHolder).onAnimationCanceled()
            else -> super.onAnimationCancel(animation)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (type) {

            0 -> (target as FrameLayout).removeView(extra as ImageView)
            1 -> {
                super.onAnimationEnd(animation)
                (target as SendGiftLargePrizeView).removeView(extra as AppCompatTextView)
            }

            2 -> (target as GoodsViewHolder).onAnimationEnded()
            3 -> {
                (target as InsetsAnimation).impl.setFraction(1f)
                CompleteAuthTask.dispatchOnEnd(extra as View, target as InsetsAnimation)
            }

            4 -> (target as RevealOverlayHost).setCircularRevealOverlayDrawable(null)
            5 -> {
                (target as RollerGameFragment).isDrawing = false
                (extra as RollerPrize).toast?.let {
                    // requireContext throws if the fragment is no longer attached when the
                    // animation ends.
                    val context = (target as RollerGameFragment).requireContext()
                    ToastUtils.showToastText(it.resolveString(context))
                }
            }

            6 -> {
                (target as RunningAnimatorMap).remove(animation)
                (extra as Node).currentAnimators.remove(animation)
            }

            7 -> {
                val giftView = target as HighValueGiftView
                val animatedView = extra as View
                // onEnterAnimationEnd runs in the view's animationScope rather than directly in
                // this callback.
                giftView.animationScope.launch { giftView.onEnterAnimationEnd(animatedView) }
            }

            else -> {
                (target as AnimatedColorStateList).c = (target as AnimatedColorStateList).b.animatedValue as Int
                (extra as ValueAnimator.AnimatorUpdateListener).onAnimationUpdate((target as AnimatedColorStateList).b)
            }
        }
    }


}
