/*
 * Shows a looping banner of reward messages, each drawn as one styled line with avatars,
 * nicknames, a gift image and a gift count. `showMessages` replaces the queue, shows the first
 * entry and starts cycling through `startTimer` when more than one message is queued. `showNext`
 * advances `currentIndex` and wraps back to zero. As a lifecycle observer, `onPause` cancels the
 * timer and animations and sets `cycleTimer` to null, and `onResume` treats that null as the
 * signal to advance and restart.
 */
package com.welvidor.natives.ivp.post.reward.message

import android.content.Context
import android.os.CountDownTimer
import android.support.v4.media.LiveRoomUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.request.RequestOptions
import com.welvidor.natives.emotion.R
import databinding.ViewPostRewardMessageBinding
import java.util.LinkedList
import kotlin.jvm.JvmOverloads
import spans.appendAvatar
import spans.appendColor
import app.ui.MultiPurposeCountDownTimer
import app.ui2.LogHolder.callbackHub
import app.ui2.dp2px
import util.isIndexInBounds

class RenteTroMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), DefaultLifecycleObserver {

    val binding: ViewPostRewardMessageBinding

    init {
        binding = LayoutInflater.from(context)
            .inflate(R.layout.view_post_reward_message, this, false)
            .let { root ->
                addView(root)
                ViewPostRewardMessageBinding.bind(root)
            }
        // The view starts hidden, so nothing shows until `setMessage` makes it visible.
        hide()
    }

    private val messageQueue = LinkedList<RenteTroMessage>()
    /**
     * Position in `messageQueue` of the message on screen; `showMessages` resets it to 0.
     */
    private var currentIndex = 0

    /**
     * Null means no cycle is running; `onResume` uses this to decide whether to advance and
     * restart.
     */
    private var cycleTimer: CountDownTimer? = null

    var inAnimation: AnimationSet? = null
    private var outAnimation: AnimationSet? = null

    private fun setMessage(message: RenteTroMessage) {
        // Any call that sets a message also makes the view visible again, even after `hide`.
        isVisible = true
        val textView = binding.marqueeMessage
        // Avatars are 20dp and the gift image is 14dp, and all of them are circle-cropped.
        val imageSize = 20.dp2px()
        val giftSize = 14.dp2px()
        val glideOptions = RequestOptions().circleCrop()
        // The append order fixes the layout: sender avatar, sender nick, coloured label, receiver
        // avatar, coloured receiver nick, label, gift image, then the bold count.
        buildSpannedString {
            val senderAvatar = message.senderAvatar
            val giftNum = message.giftNum
            appendAvatar(
                avatar = senderAvatar,
                textView = textView,
                imageWidth = imageSize,
                imageHeight = imageSize,
                glideOptions = glideOptions
            )
            append(" ")
            append(message.senderNick.shortName)
            appendColor("打赏", "#FDB55F")
            append(" ")
            appendAvatar(
                avatar = message.receiverAvatar,
                textView = textView,
                imageWidth = imageSize,
                imageHeight = imageSize,
                glideOptions = glideOptions
            )
            append(" ")
            appendColor(message.receiverNick.shortName, "#FB1C79")
            append("最新动态 ")
            appendAvatar(
                avatar = LiveRoomUtils.getGiftPngUrl(message.giftId),
                textView = textView,
                imageWidth = giftSize,
                imageHeight = giftSize,
                glideOptions = glideOptions
            )
            bold {
                // For example, a `giftNum` of 3 renders as "x3".
                appendColor("x$giftNum", "#FB1C79")
            }
        }.also { text ->
            textView.setText(text)
        }
    }

    fun showMessages(messages: List<RenteTroMessage>) {
        callbackHub.logInfo("$this showMessages: ${messages.size}")
        // The queue is cleared and the timers cancelled before the empty check, so an empty list
        // also stops any running cycle and hides the view.
        messageQueue.clear()
        cycleTimer?.cancel()
        cycleTimer = null
        outAnimation?.cancel()
        inAnimation?.cancel()
        if (messages.isNotEmpty()) {
            messageQueue.addAll(messages)
            currentIndex = 0
            setMessage(messageQueue[currentIndex])
            startTimer()
        } else {
            hide()
        }
    }

    fun hide() {
        isVisible = false
    }

    fun showNext() {
        // Wraps to the start. With 3 messages at index 2, 3 is not less than 3, so the index
        // becomes 0. With 1 message, the index always stays 0.
        currentIndex = if (messageQueue.size > currentIndex + 1) {
            currentIndex + 1
        } else {
            0
        }
        // With an empty queue, index 0 fails this check and nothing is shown, for example on a
        // resume before any messages arrive.
        if (messageQueue.isIndexInBounds(currentIndex)) {
            setMessage(messageQueue[currentIndex])
        }
    }

    /**
     * start cycle message timer
     */
    fun startTimer() {
        // With one message there is nothing to cycle, so `cycleTimer` stays null. Each `onResume`
        // then re-sets that same message through `showNext`.
        if (messageQueue.size > 1) {
            cycleTimer = MultiPurposeCountDownTimer(15, this).start()
        } else {
            callbackHub.logInfo("$this no need startTimer")
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
        callbackHub.logInfo("$this onResume: ")
        if (cycleTimer == null) {
            showNext()
            startTimer()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        callbackHub.logInfo("$this onPause: ")
        // Setting the timer to null after cancelling it lets `onResume` detect the pause and
        // restart cycling.
        cycleTimer?.cancel()
        cycleTimer = null
        outAnimation?.cancel()
        inAnimation?.cancel()
    }

    override fun onStop(owner: LifecycleOwner) {
    }
}
