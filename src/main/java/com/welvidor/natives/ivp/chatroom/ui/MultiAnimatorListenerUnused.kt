package com.welvidor.natives.ivp.chatroom.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.core.view.isVisible
import chatroom.roller.RollerPrize
import app.roller.RollerGameFragment
import app.ui2.ToastUtils
import view.GoodsViewHolder

/**
 * Another version's types 2 and 5 of MultiAnimatorListener (a goods row's animation callbacks, the
 * roller game's prize reveal), moved out of it: nothing constructs those types, and the goods holder
 * and the fragment's prizeImageView exist nowhere.
 */
class MultiAnimatorListenerUnused(
    val type: Int,
    val target: Any?,
    val extra: Any?,
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        when (type) {
            2 -> (target as GoodsViewHolder).onAnimationStarted()
            5 -> (target as RollerGameFragment).prizeImageView.isVisible = true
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
            else -> super.onAnimationEnd(animation)
        }
    }
}
