package app.reward

import android.view.animation.Animation
import com.welvidor.natives.ivp.post.reward.message.RenteTroMessageView

/**
 * The reward message bar's animation end. Kind 1, the exit of the shown message when its cycle
 * timer finishes: the next message is shown and the cycle timer starts again.
 */
class RenteTroAnimationListener(private val view: RenteTroMessageView, private val kind: Int) :
    Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        if (kind == 1) {
            view.showNext()
            view.startTimer()
        }
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
