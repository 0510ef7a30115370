package app.post.adapter

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation

/**
 * Ends the slide-out of the reward detail list: runs [onSlidOut] (the scroll to the next entry)
 * and slides the list back in from below while it fades in, over the same 600 ms.
 */
class RewardAnimationListener(
    private val onSlidOut: () -> Unit,
    private val holder: PostItemViewHolder,
    private val view: View,
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationRepeat(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        // Only the set that is still current scrolls; a cancelled cycle leaves the list alone.
        if (animation !== holder.rewardAnimation) return
        onSlidOut()
        val moveIn = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0.3f, Animation.RELATIVE_TO_SELF, 0f,
        )
        val fadeIn = AlphaAnimation(0f, 1f)
        view.startAnimation(
            AnimationSet(true).apply {
                duration = 600
                interpolator = DecelerateInterpolator()
                addAnimation(moveIn)
                addAnimation(fadeIn)
            },
        )
    }
}
