/*
 * Runs one Android CountDownTimer per instance whose behaviour is chosen by the integer kind. Both
 * onTick and onFinish switch on kind and cast target to the view, dialog or view model that kind
 * implies, so kind and target's runtime type must match or the cast throws. The constructors
 * differ only in total duration, tick interval and whether kind is passed in or fixed: 7 for the
 * splash ad holder, 12 for gift items, 0 for voice input, 14 for the input bar and 9 for the live
 * room view model. Ticks refresh countdown labels or state. Finishing re-enables buttons, removes
 * views, dismisses dialogs or starts exit animations.
 */
package app.ui

import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import app.account.ColorConstants
import app.account.DeleteAccountDialog
import app.account.DeleteAccountProtocolDialog
import app.account.DeleteAccountVerifyDialog
import app.account.DismissClickListener
import app.ui2.CommonUtils
import app.chatroom3.LiveRoomViewModel
import com.welvidor.natives.ivp.util.SkipAdTimer as SplashAdHolder
import app.elviren.ElviRenDialog
import app.elviren.ElviRenTimerObserver
import app.reward.RenteTroAnimationListener
import app.skill.SkillWizardViewModel
import util.logDebug
import util.logInfo
import com.welvidor.natives.emotion.IvpSplashActivity
import com.welvidor.natives.ivp.chatroom.gift.widget.LiveGiftItem
import com.welvidor.natives.ivp.chatroom.input.LiveInputBar
import com.welvidor.natives.ivp.chatroom.ui.LiveBroadcastAnimationListener as BroadcastAnimatorListener
import com.welvidor.natives.ivp.chatroom.ui.EnterCarView
import com.welvidor.natives.ivp.chatroom.ui.ExclusiveEnterRoomEffectView
import com.welvidor.natives.ivp.chatroom.ui.LiveBroadcastView
import com.welvidor.natives.ivp.chatroom.ui.dialog.RankPackView
import com.welvidor.natives.ivp.common.widget.VoiceInputView
import com.welvidor.natives.ivp.post.reward.message.RenteTroMessageView
import com.welvidor.natives.ivp.sdk.R
import java.util.concurrent.TimeUnit

/**
 * Count-down timer shared by several views and dialogs; [kind] selects what [target] is
 * and what happens on each tick and when the timer finishes.
 */
class MultiPurposeCountDownTimer : CountDownTimer {
    /**
     * Never changes after construction, so one instance always drives a single behaviour in both
     * callbacks.
     */
    val kind: Int
    /**
     * The object the branches cast and mutate. It is held in a final field for the timer's whole
     * lifetime.
     */
    val target: Any

    /**
     * Fixed 3-second run with 1-second ticks, for callers that pass their own kind.
     */
    constructor(kind: Int, target: Any) : super(3000L, 1000L) {
        this.kind = kind
        this.target = target
    }

    /**
     * Same as the 3-second form but runs for 60 seconds.
     */
    constructor(kind: Int, target: Any, flag: Boolean) : super(60000L, 1000L) {
        this.kind = kind
        this.target = target
    }

    /**
     * Caller-chosen duration with a one-minute tick interval, which is coarse enough for the
     * hours:minutes label of kind 8.
     */
    constructor(millisInFuture: Long, target: Any, kind: Int) : super(millisInFuture, 60000L) {
        this.kind = kind
        this.target = target
    }

    /**
     * Fixed 10-second run with 1-second ticks. The constructors are told apart only by parameter
     * order and the extra parameter's type.
     */
    constructor(target: Any, kind: Int, tag: Byte) : super(10000L, 1000L) {
        this.kind = kind
        this.target = target
    }

    /**
     * Caller-chosen duration ticking once per second, for second-based countdowns.
     */
    constructor(target: Any, millisInFuture: Long, kind: Int) : super(millisInFuture, 1000L) {
        this.kind = kind
        this.target = target
    }

    /**
     * Splash ad countdown: 5 seconds, with kind fixed at 7.
     */
    constructor(splashAd: SplashAdHolder) : super(5000L, 1000L) {
        this.kind = 7
        this.target = splashAd
    }

    /**
     * Gift item shown for 2 seconds, with kind fixed at 12. Kind 12 does nothing on tick and
     * removes the item on finish.
     */
    internal constructor(giftItem: LiveGiftItem) : super(2000L, 1000L) {
        this.kind = 12
        this.target = giftItem
    }

    /**
     * Voice recording: a fixed 60-second run with 100 ms ticks, matching the 100 ms step that kind
     * 0 adds to elapsedMillis on each tick.
     */
    constructor(voiceInputView: VoiceInputView, millisInFuture: Long) : super(60000L, 100L) {
        this.kind = 0
        this.target = voiceInputView
    }

    /**
     * Input bar mute period of 5 minutes (300000 ms), ticking at the caller's interval.
     */
    constructor(inputBar: LiveInputBar, countDownInterval: Long) : super(5 * 60 * 1000L, countDownInterval) {
        this.kind = 14
        this.target = inputBar
    }

    /**
     * One-hour run. Kind 9 does nothing per tick and reports room status 1 to the view model when
     * it finishes.
     */
    constructor(liveRoomViewModel: LiveRoomViewModel) : super(3600000L, 1000L) {
        this.kind = 9
        this.target = liveRoomViewModel
    }

    override fun onTick(millisUntilFinished: Long) {
        when (kind) {
            0 -> {
                with(target) {
                    this as VoiceInputView
                    // elapsedMillis is 0 only on the first tick of a recording, so this logs once
                    // per recording.
                    if (elapsedMillis == 0L) {
                        logInfo()
                    }
                    // Elapsed time is counted here, not derived from millisUntilFinished, so it
                    // relies on the 100 ms interval. For example, after 5 ticks it reads 500.
                    elapsedMillis += 100L
                    updateProgress(elapsedMillis)
                    // The wave amplitude is updated only while a media recorder exists. A null
                    // recorder skips the wave update.
                    recorder?.mediaRecorder?.let { recorder ->
                        binding.wave.setAmplitude(recorder.maxAmplitude.toFloat())
                    }
                }
                return
            }

            14 -> {
                // Whole minutes left, truncated. 299999 ms gives 4, and anything under 60000 ms
                // gives 0, so the hint stops updating during the last minute.
                val minutes = millisUntilFinished / 60000
                if (minutes > 0) {
                    logInfo()
                    with(target) {
                        (this as LiveInputBar).showMutedHint(minutes.toInt())
                    }
                }
                return
            }
            12 -> {
                return
            }

            1, 2 -> {
                return
            }

            13 -> {
                with(target) {
                    this as SkillWizardViewModel
                    countdownSecondsState.value = millisUntilFinished
                    updateNextTime((millisUntilFinished / 1000).toInt())
                }
                return
            }

            7 -> {
                (target as SplashAdHolder).let { holder ->
                    val remain = millisUntilFinished / 1000 + 1
                    holder.skipButton.text = holder.skipButton.context?.getString(
                        com.welvidor.natives.ivp.resource.R.string.splash_skip_ad,
                        remain
                    )
                }
            }

            4 -> {
                with(target) {
                    this as DeleteAccountDialog
                    // The dialog's binding must be non-null, meaning its view still exists, or the
                    // !! throws.
                    binding!!.confirmButton.run {
                        setTextColor(ColorConstants.GRAY)
                        text = CommonUtils.fromHtmlCompat(
                            getString(
                                com.welvidor.natives.emotion.R.string.delete_account_confirm,
                                countdownSeconds
                            )
                        )
                    }
                    // The seconds counter is decremented after it is displayed, so it counts down
                    // on its own from the dialog's starting value rather than following
                    // millisUntilFinished.
                    countdownSeconds--
                }
                return
            }

            5 -> {
                with(target) {
                    this as DeleteAccountProtocolDialog
                    binding!!.confirmButton.run {
                        isEnabled = false
                        text = CommonUtils.fromHtmlCompat(
                            getString(
                                com.welvidor.natives.emotion.R.string.delete_account_protocol_countdown,
                                countDownSeconds
                            )
                        )
                    }
                    // Works like kind 4: the button stays disabled while the dialog's own counter
                    // is shown and then decremented.
                    countDownSeconds--
                }
                return
            }

            8 -> {
                with(target) {
                    this as RankPackView
                    // Hours first, then the minutes left over. For example, 5430000 ms gives 1
                    // hour, and the remaining 1830000 ms gives 30 minutes, so the label shows
                    // "01:30".
                    val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                    // Padding is added only below ten, so 100 hours or more print with all their
                    // digits.
                    val hoursStr = (if (hours < 10) "0$hours" else "$hours")
                    val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished - hours * 3600 * 1000)
                    val minutesStr = (if (minutes < 10) "0$minutes" else "$minutes")
                    binding.rankPackCountdown.text = "$hoursStr:$minutesStr"
                }
                return
            }

            6 -> {
                with(target) {
                    this as DeleteAccountVerifyDialog
                    binding!!.sendCode.run {
                        isEnabled = false
                        text = getString(com.welvidor.natives.emotion.R.string.delete_account_countdown, countDownSeconds)
                    }
                    // As with kinds 4 and 5, the send-code button stays disabled and the dialog's
                    // counter is decremented after display.
                    countDownSeconds--
                }
                return
            }

            // Kind 3 only logs on tick. Its visible work happens in onFinish.
            3 -> logDebug()
            9 -> return
            10 -> {
                with(target) {
                    // Rounds up: 1001 ms left gives 2 seconds and 1000 ms gives 1, so the label
                    // never drops to 0 before the finish callback.
                    this as ElviRenDialog
                    // The seconds follow the remaining time, then the label is refreshed.
                    lockTime = (millisUntilFinished + 999) / 1000
                    updateLockText()
                }
                return
            }

            11 -> {
                // The observer's callbacks must be set, or the !! throws. The seconds are rounded
                // up the same way as kind 10.
                val activity = (target as ElviRenTimerObserver).callbacks!!.activity
                // The remaining lock seconds on the activity follow the remaining time; onFinish
                // does nothing for kind 11.
                activity.mElviRenRemainTimeSeconds = (millisUntilFinished + 999) / 1000
            }
        }
    }

    /**
     * Kind 11 has no finish work. Every other kind here ends its countdown by changing its target.
     */
    override fun onFinish() {
        when (kind) {
            14 -> {
                logInfo()
                with(target) {
                    this as LiveInputBar
                    // Restores the edit field after the mute period ends: cursor shown, text
                    // cleared, start-aligned gravity and input enabled.
                    binding.afterInputTalkEdt.run {
                        isCursorVisible = true
                        setText("")
                        gravity = Gravity.START or Gravity.CENTER_VERTICAL
                        isEnabled = true
                    }
                }
                return
            }

            12 -> {
                with(target) {
                    this as LiveGiftItem
                    (parent as? ViewGroup)?.removeView(this)
                }
                return
            }

            2 -> {
                with(target) {
                    this as ExclusiveEnterRoomEffectView
                    binding.meldeDexView.run {
                        l()
                        release()
                    }
                    // The optional end callback runs only after the effect view has been released.
                    onEffectEnd?.invoke()
                }
                return
            }

            9 -> {
                with(target) {
                    this as LiveRoomViewModel
                    // Passes status 1 to the view model once the one-hour run ends.
                    updateRoomStatus(1)
                }
                return
            }

            13 -> {
                with(target) {
                    this as SkillWizardViewModel
                    // Sets the state and next time to zero here, because the last tick reported a
                    // positive remaining time and observers would otherwise never see 0.
                    countdownSecondsState.value = 0L
                    updateNextTime(0)
                }
                return
            }

            7 -> {
                (target as SplashAdHolder).listener.onFinish()
                return
            }

            8 -> {
                with(target) {
                    this as RankPackView
                    // Hides the rank pack view once its countdown reaches the end.
                    visibility = View.GONE
                }
                return
            }

            3 -> {
                with(target) {
                    this as LiveBroadcastView
                    binding.tvLiveBroadcastMessage.text = ""
                    // The message text is cleared and lastHornTime is reset before the exit
                    // animation starts.
                    lastHornTime = 0L
                    // Slides the view left by the full screen width over 200 ms. The listener
                    // built with 1 handles the animation's events, and the animator is stored on
                    // the view.
                    val animator = ObjectAnimator.ofFloat(this, "translationX", 0.0f, -screenWidth.toFloat())
                    animator.duration = 200L
                    animator.addListener(BroadcastAnimatorListener(this, 1))
                    animator.start()
                    this.animator = animator
                }
                return
            }

            10 -> {
                with(target) {
                    this as ElviRenDialog
                    // Closes the dialog when the lock time runs out.
                    dismiss()
                }
                return
            }

            11 -> return
            4 -> {
                val dialog = target as DeleteAccountDialog
                // Re-enables the button, turns it black and replaces its click listener with
                // DismissClickListener(dialog, 1), so the next tap acts on the dialog instead of
                // waiting.
                dialog.binding!!.confirmButton.run {
                    setTextColor(Color.BLACK)
                    isEnabled = true
                    text = dialog.getString(R.string.imi_common_button_ok)
                    setOnClickListener(DismissClickListener(dialog, 1))
                }
                return
            }

            5 -> {
                val dialog = target as DeleteAccountProtocolDialog
                dialog.binding!!.confirmButton.run {
                    // The protocol confirm button becomes usable and gets its final label. Unlike
                    // kind 4, its click listener is left unchanged.
                    isEnabled = true
                    setTextColor(Color.BLACK)
                    text = dialog.getString(com.welvidor.natives.emotion.R.string.delete_account_protocol_confirm)
                }
                return
            }

            6 -> {
                val dialog = target as DeleteAccountVerifyDialog
                dialog.binding!!.sendCode.run {
                    // The send-code button is re-enabled with its normal label so a new code can
                    // be requested.
                    isEnabled = true
                    text = dialog.getString(com.welvidor.natives.emotion.R.string.delete_account_send_code)
                }
                return
            }

            1 -> {
                with(target) {
                    // Removes the car view from its parent when the run ends.
                    this as EnterCarView
                    (parent as ViewGroup).removeView(this)
                }
                return
            }

            0 -> {
                with(target) {
                    this as VoiceInputView
                    // Forces the progress to the full 60000 ms before stopping, because the
                    // counted elapsedMillis can fall short of it.
                    updateProgress(60000L)
                    stopRecording()
                }

                return
            }

            else -> {
                // Every kind not listed above lands here and is treated as a
                // RenteTroMessageView.
                with(target) {
                    this as RenteTroMessageView
                    // The view slides up by 30% of its own height while fading out, both over 100
                    // ms with deceleration.
                    val translateAnimation = TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, -0.3f
                    )

                    val alphaAnimation = AlphaAnimation(1.0f, 0.0f)

                    inAnimation = AnimationSet(true).apply {
                        setDuration(100L)
                        interpolator = DecelerateInterpolator()
                        addAnimation(translateAnimation)
                        addAnimation(alphaAnimation)
                    }

                    // RenteTroAnimationListener with 1 receives the animation's events. The set is
                    // kept in inAnimation so it stays reachable from the view.
                    inAnimation?.setAnimationListener(
                        RenteTroAnimationListener(
                            this,
                            1
                        )
                    )

                    // The animation runs on the binding's root view, not on the message view
                    // object itself.
                    binding.root.startAnimation(inAnimation)
                }
            }
        }
    }
}
