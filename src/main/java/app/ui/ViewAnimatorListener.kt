package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.callback.CallbackHub
import app.ui.AlertDialogBuilder
import app.signin.SignInDialog
import app.ui2.CommonUtils
import com.welvidor.natives.ivp.chatroom.ui.GodDescentView
import com.welvidor.natives.ivp.common.widget.LiveGiftTrackRunnerView
import com.welvidor.natives.ivp.common.widget.LiveGiftTrackView
import com.welvidor.natives.ivp.sdk.R

/**
 * Animator listener shared by many animated views; [kind] selects what happens to [target].
 */
class ViewAnimatorListener(val kind: Int, val target: Any) :
    AnimatorListenerAdapter() {
    /**
     * Kind 0 shows the runner view as its run starts; every other kind does
     * nothing on start.
     */
    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            0 -> (target as LiveGiftTrackRunnerView).setVisibility(View.VISIBLE)
            else -> super.onAnimationStart(animation)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> {
                val runnerView = target as LiveGiftTrackRunnerView
                val trackView = runnerView.trackView as LiveGiftTrackView
                CallbackHub.logInfo()
                // The finished runner goes back into the track's pool for reuse.
                trackView.runnerPool.offer(runnerView)
                // The pool holds every runner only when all of them have finished, so the track
                // becomes ready and the next gift is shown; the track's action hears that it is done.
                if (trackView.runnerCount == trackView.runnerPool.size) {
                    trackView.ready = true
                    trackView.showNextGift()
                    trackView.action?.onTrackCompleted()
                }
            }
            2 -> {
                val dialog = target as SignInDialog
                // If the fragment is not usable, nothing happens and the dialog is not dismissed.
                val frag = CommonUtils.isFragmentUsable(dialog)
                if (frag) {
                    val context = dialog.context
                    // With no context the tip dialog is skipped, but the sign-in dialog is still
                    // dismissed.
                    if (context != null) {
                        // LambdaTask 8 dismisses the sign-in dialog once the tip is confirmed.
                        val action = LambdaTask(8, dialog)
                        val builder = AlertDialogBuilder(context)
                        builder.animationStyle = R.style.imi_dialog_anim
                        builder.title = context.getString(R.string.imi_const_tip_tip)
                        builder.message =
                            context.getString(com.welvidor.natives.emotion.R.string.imi_sign_in_prize_hint)
                        val okText = context.getString(R.string.imi_common_button_ok)
                        val okListener = DialogActionListener(5, action)
                        builder.positiveText = okText
                        builder.positiveListener = okListener
                        val ad = builder.create()
                        ad.show()
                    }
                    dialog.dismiss()
                }
            }
            25 -> {
                val view = target as GodDescentView
                // Only a visible view is hidden and reported, so a second end does not call
                // onDismiss again.
                if (view.getVisibility() == View.VISIBLE) {
                    view.setVisibility(View.GONE)
                    view.onDismiss?.invoke()
                }
            }
            else -> super.onAnimationEnd(animation)
        }
    }

}
