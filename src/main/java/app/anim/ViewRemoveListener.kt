package app.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.welvidor.natives.ivp.chatroom.gift.widget.LiveGiftView

/**
 * Animator listener whose [kind] selects what happens to [target] when the animation ends.
 * Kind 10: a row of the room's gift column has slid in, so its count pops.
 */
class ViewRemoveListener(val kind: Int, val target: Any) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            10 -> (target as LiveGiftView).currentItem?.playNumAnimation()
        }
    }
}
