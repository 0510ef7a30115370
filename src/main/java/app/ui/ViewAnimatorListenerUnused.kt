package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.callback.CallbackHub
import app.chatroom.RoomStateHandler
import app.ui.AlertDialogBuilder
import app.effect.EffectAnimator
import app.effect.EffectPlayer
import app.effect.EffectSequence
import app.signin.SignInDialog
import app.ui2.CommonUtils
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.chatroom.ui.GodDescentView
import com.welvidor.natives.ivp.common.widget.LiveGiftTrackRunnerView
import com.welvidor.natives.ivp.common.widget.LiveGiftTrackView
import com.welvidor.natives.ivp.sdk.R

/**
 * Another version's kinds 26-28 of ViewAnimatorListener (the end callbacks of an effect animator,
 * sequence and player), moved out of it: nothing constructs those kinds, and the effect classes
 * they call exist nowhere.
 */
class ViewAnimatorListenerUnused(val kind: Int, val target: Any) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            26 -> EffectAnimator.onAnimationFinished(target as EffectAnimator)
            27 -> EffectSequence.onAnimationFinished(target as EffectSequence)
            28 -> EffectPlayer.onAnimationFinished(target as EffectPlayer)
        }
    }
}
