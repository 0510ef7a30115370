package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import androidx.appcompat.widget.ActionBarOverlayLayout
import app.animation.AnimationState
import app.animation.AnimatorRegistry
import app.callback.CallbackHub
import app.chatroom.RoomStateHandler
import app.ui.AlertDialogBuilder
import app.effect.EffectAnimator
import app.effect.EffectPlayer
import app.effect.EffectSequence
import app.signin.SignInDialog
import app.ui2.CommonUtils
import carbon.beta.AppBarLayout
import carbon.beta.CollapsingToolbarLayout
import carbon.widget.Button
import carbon.widget.ConstraintLayout
import carbon.widget.CoordinatorLayout
import carbon.widget.DrawerLayout
import carbon.widget.EditText
import carbon.widget.FlowLayout
import carbon.widget.FrameLayout
import carbon.widget.GridLayout
import carbon.widget.ImageView
import carbon.widget.LinearLayout
import carbon.widget.MotionLayout
import carbon.widget.RecyclerView
import carbon.widget.RelativeLayout
import carbon.widget.TextView
import carbon.widget.Toolbar
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.chatroom.ui.GodDescentView
import com.welvidor.natives.ivp.common.widget.LiveGiftTrackRunnerView
import com.welvidor.natives.ivp.common.widget.LiveGiftTrackView
import com.welvidor.natives.ivp.sdk.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Animator listener shared by many animated views; [kind] selects what happens to [target].
 */
class ViewAnimatorListener(val kind: Int, val target: Any) :
    AnimatorListenerAdapter() {
    /**
     * Kind 0 shows the runner view (0 is View.VISIBLE) as its run starts; kind 3 cancels competing
     * animators; every other kind does nothing on start.
     */
    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            0 -> (target as LiveGiftTrackRunnerView).setVisibility(0)
            3 -> {
                // Cancel earlier animators that animate the same properties of the same target.
                val animators = (target as ObjectAnimator)
                val registry = AnimatorRegistry.runningAnimators
                val count = registry.size
                var index = 0
                // The size is read once, so entries added to the registry while the loop runs are
                // not visited.
                while (index < count) {
                    // Entries whose referenced animator has already been collected are skipped.
                    val animator = registry[index++].get() ?: continue
                    val values = animator.values
                    val values2 = animators.values
                    // Candidates must share the same target instance and the same number of
                    // property values.
                    if (animator.target === animators.target && values2.size == values.size) {
                        var allMatch = true
                        var i = 0
                        val size = values2.size
                        // Property values are compared position by position, so the same
                        // properties in a different order do not match.
                        while (i < size) {
                            val pvh = values2[i]
                            val pvh2 = values[i]
                            // A value with no property name never matches, so animators that have
                            // one are never cancelled here.
                            if (pvh.propertyName == null || pvh.propertyName != pvh2.propertyName) {
                                allMatch = false
                                break
                            }
                            i++
                        }
                        if (allMatch) {
                            animator.cancel()
                        }
                    }
                }
            }
            else -> super.onAnimationStart(animation)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> {
                val runnerView = target as LiveGiftTrackRunnerView
                val trackView = runnerView.trackView as LiveGiftTrackView
                CallbackHub.logInfo()
                // The finished runner goes back into the track's queue for reuse.
                trackView.runnerQueue.offer(runnerView)
                // The queue holds every runner only when all of them have finished, so the track
                // becomes idle and the next gift is shown.
                if (trackView.runnerCount == trackView.runnerQueue.size) {
                    trackView.isIdle = true
                    trackView.showNextGift()
                    val stateHandler = trackView.listener as RoomStateHandler
                    RoomLayoutInitActivity.initViews2(stateHandler.activity)
                }
            }
            1 -> {
                // The same reset runs on cancel, so an interrupted animation does not leave the
                // fling flag set.
                val layout = target as ActionBarOverlayLayout
                layout.mCurrentActionBarTopAnimator = null
                layout.mAnimatingForFling = false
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
                        val action = PendingAction(8, dialog)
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
            4 -> (target as AnimationState).finished = true
            5 -> {
                // Kinds 5 to 23 (except 12 and 19) remove this listener and clear the field on
                // both end and cancel, whichever comes first.
                animation.removeListener(this)
                (target as AppBarLayout).N = null
            }
            6 -> {
                animation.removeListener(this)
                (target as CollapsingToolbarLayout).r0 = null
            }
            7 -> {
                animation.removeListener(this)
                (target as Button).p = null
            }
            8 -> {
                animation.removeListener(this)
                (target as ConstraintLayout).r = null
            }
            9 -> {
                animation.removeListener(this)
                (target as CoordinatorLayout).J = null
            }
            10 -> {
                animation.removeListener(this)
                (target as DrawerLayout).y = null
            }
            11 -> {
                animation.removeListener(this)
                (target as EditText).G = null
            }
            // Kinds 12 and 19 keep the listener attached and have no cancel handling.
            12 -> (target as carbon.widget.j0_2).a()
            13 -> {
                animation.removeListener(this)
                (target as FlowLayout).u = null
            }
            14 -> {
                animation.removeListener(this)
                (target as FrameLayout).r = null
            }
            15 -> {
                animation.removeListener(this)
                (target as GridLayout).z = null
            }
            16 -> {
                animation.removeListener(this)
                (target as ImageView).p = null
            }
            17 -> {
                animation.removeListener(this)
                (target as LinearLayout).r = null
            }
            18 -> {
                animation.removeListener(this)
                (target as MotionLayout).v0 = null
            }
            19 -> carbon.widget.j1_2.a(target as carbon.widget.j1_2)
            20 -> {
                animation.removeListener(this)
                (target as RecyclerView).A = null
            }
            21 -> {
                animation.removeListener(this)
                (target as RelativeLayout).r = null
            }
            22 -> {
                animation.removeListener(this)
                (target as TextView).q = null
            }
            23 -> {
                animation.removeListener(this)
                (target as Toolbar).D0 = null
            }
            24 -> {
                val layout = target as com.google.android.material.textfield.j_2
                layout.p()
                layout.r.start()
            }
            25 -> {
                val view = target as GodDescentView
                // Only a visible view is hidden and reported, so a second end does not call
                // onDismiss again (8 is View.GONE).
                if (view.getVisibility() == 0) {
                    view.setVisibility(8)
                    view.onDismiss?.invoke()
                }
            }
            26 -> EffectAnimator.onAnimationFinished(target as EffectAnimator)
            27 -> EffectSequence.onAnimationFinished(target as EffectSequence)
            28 -> EffectPlayer.onAnimationFinished(target as EffectPlayer)
            29 -> {
                val layout2 = target as SmartRefreshLayout
                // This field is cleared before any state check, including on the early return.
                layout2.Z0 = null
                if (layout2.b == 0) {
                    val state = layout2.M0
                    val state2 = fq.b_2.None
                    // While b is 0 and the state is neither None nor flagged e or d, the layout
                    // moves to None and the vice-state sync is skipped.
                    if (state != state2 && !state.e && !state.d) {
                        layout2.v(state2)
                        return
                    }
                }
                val state3 = layout2.M0
                val state4 = layout2.N0
                // Otherwise the vice state is brought in line with M0 only when they differ.
                if (state3 != state4) {
                    layout2.setViceState(state3)
                }
            }
            else -> super.onAnimationEnd(animation)
        }
    }

    /**
     * Only kinds 1 and 5 to 23 (minus 12 and 19) react to cancel; the rest fall through to the
     * empty default.
     */
    override fun onAnimationCancel(animation: Animator) {
        when (kind) {
            1 -> {
                val layout = target as ActionBarOverlayLayout
                layout.mCurrentActionBarTopAnimator = null
                layout.mAnimatingForFling = false
            }
            5 -> {
                animation.removeListener(this)
                (target as AppBarLayout).N = null
            }
            6 -> {
                animation.removeListener(this)
                (target as CollapsingToolbarLayout).r0 = null
            }
            7 -> {
                animation.removeListener(this)
                (target as Button).p = null
            }
            8 -> {
                animation.removeListener(this)
                (target as ConstraintLayout).r = null
            }
            9 -> {
                animation.removeListener(this)
                (target as CoordinatorLayout).J = null
            }
            10 -> {
                animation.removeListener(this)
                (target as DrawerLayout).y = null
            }
            11 -> {
                animation.removeListener(this)
                (target as EditText).G = null
            }
            13 -> {
                animation.removeListener(this)
                (target as FlowLayout).u = null
            }
            14 -> {
                animation.removeListener(this)
                (target as FrameLayout).r = null
            }
            15 -> {
                animation.removeListener(this)
                (target as GridLayout).z = null
            }
            16 -> {
                animation.removeListener(this)
                (target as ImageView).p = null
            }
            17 -> {
                animation.removeListener(this)
                (target as LinearLayout).r = null
            }
            18 -> {
                animation.removeListener(this)
                (target as MotionLayout).v0 = null
            }
            20 -> {
                animation.removeListener(this)
                (target as RecyclerView).A = null
            }
            21 -> {
                animation.removeListener(this)
                (target as RelativeLayout).r = null
            }
            22 -> {
                animation.removeListener(this)
                (target as TextView).q = null
            }
            23 -> {
                animation.removeListener(this)
                (target as Toolbar).D0 = null
            }
            else -> super.onAnimationCancel(animation)
        }
    }
}
