/*
 * Drives a rotating reward list. The non-zero mode slides the detail list up and fades it out.
 * When that animation ends, a RewardAnimationListener receives a mode-0 RewardListLambda that
 * jumps the list to the next entry. The holder's rewardIndex and rewardAnimation carry state from
 * one run to the next.
 */
package app.post.adapter

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation

/** Mode 0 scrolls the reward detail list to [lastIndex]; any other mode slides the list out towards the next reward entry. */
class RewardListLambda(val holder: PostItemViewHolder, val lastIndex: Int, val mode: Int) : () -> Unit {
    override operator fun invoke() { when(mode) {
        0 -> holder.rewardDetailList.scrollToPosition(lastIndex)
        else -> { val viewHolder = holder
                // The index advances while it is below lastIndex - 1 and otherwise wraps to 0;
                // with lastIndex 3, successive runs from 0 give 1, 2, 0, 1.
                val nextIndex = if (viewHolder.rewardIndex < lastIndex - 1) { viewHolder.rewardIndex += 1; viewHolder.rewardIndex } else 0
                val currentView: View = viewHolder.rewardDetailList
                val scrollAction = RewardListLambda(viewHolder, nextIndex, 0)
                // Moves up by 30% of the list's own height while the alpha goes from 1 to 0, both
                // over the 600 ms set below.
                val moveAnimation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -0.3f)
                val alphaAnimation = AlphaAnimation(1f, 0f)
                // Cancelling the previous set first keeps two fades from running on the same view
                // when runs overlap.
                viewHolder.rewardAnimation?.cancel()
                viewHolder.rewardAnimation = AnimationSet(true).apply { duration = 600; interpolator = DecelerateInterpolator(); addAnimation(moveAnimation); addAnimation(alphaAnimation) }
                viewHolder.rewardAnimation?.setAnimationListener(RewardAnimationListener(scrollAction, viewHolder, currentView))
                currentView.startAnimation(viewHolder.rewardAnimation)
                currentView.startAnimation(viewHolder.rewardAnimation)
                // Storing nextIndex here also records the wrap to 0, which the branch above does
                // not write back.
                viewHolder.rewardIndex = nextIndex
        } } }
}
