package com.welvidor.natives.ivp.chatroom.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.welvidor.natives.ivp.chatroom.gift.widget.HighValueGiftView
import kotlinx.coroutines.launch
import chatroom.roller.RollerPrize
import app.roller.RollerGameFragment
import app.ui2.ToastUtils
import view.GoodsViewHolder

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
            2 -> (target as GoodsViewHolder).onAnimationStarted()
            5 -> (target as RollerGameFragment).prizeImageView.isVisible = true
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
            5 -> {
                (target as RollerGameFragment).isDrawing = false
                (extra as RollerPrize).toast?.let {
                    // requireContext throws if the fragment is no longer attached when the
                    // animation ends.
                    val context = (target as RollerGameFragment).requireContext()
                    ToastUtils.showToastText(it.resolveString(context))
                }
            }

            7 -> {
                val giftView = target as HighValueGiftView
                val animatedView = extra as View
                // onEnterAnimationEnd runs in the view's animationScope rather than directly in
                // this callback.
                giftView.animationScope.launch { giftView.onEnterAnimationEnd(animatedView) }
            }

            else -> super.onAnimationEnd(animation)
        }
    }


}
