/*
 * Drives a broadcast banner view from animator events, with kind choosing the role: kind 0 reveals
 * the view when an animation starts and, when it ends, takes the next horn message from the view's
 * queue and renders it. Other kinds hide the view when the animation ends, and kind 1 also hides
 * it on cancel. Every visibility change made here is reported through the view's onShow callback.
 * Rendering updates the view's current message, its countdown timer and its spannable text, and
 * shows either custom horn images loaded with Glide or the built-in drawables.
 */
package com.welvidor.natives.ivp.chatroom.ui

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.ui.MultiPurposeCountDownTimer
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.welvidor.natives.ivp.common.util.SpannableTextBuilder
import com.welvidor.natives.ivp.sdk.R
import com.bumptech.glide.request.RequestOptions as GlideRequestOptions
import app.emotion.EmotionUtils
import app.ui2.AppLog
import app.ui2.DimensionUtil

class LiveBroadcastAnimationListener(
    private val broadcastView: LiveBroadcastView,
    private val kind: Int
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        if (kind != 0) {
            super.onAnimationStart(animation)
        } else {
            broadcastView.visibility = View.VISIBLE
            broadcastView.onShow?.invoke(true)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        if (kind != 0) {
            broadcastView.visibility = View.GONE
            broadcastView.onShow?.invoke(false)
            return
        }
        // Kind 0: show the next queued horn message
        val binding = broadcastView.binding
        val messageQueue = broadcastView.messageQueue
        // An empty queue leaves the banner as it is; poll also yields null on an empty queue, so
        // the let body runs only for a real message.
        if (!messageQueue.isEmpty()) {
            val hornMessage = messageQueue.poll()
            hornMessage?.let {
                broadcastView.hornMessage = it
                AppLog.info()
                // When this was the last queued message, any old timer is cancelled and a fresh
                // MultiPurposeCountDownTimer is started for the view; with more messages waiting,
                // the timer is cancelled and cleared instead.
                if (messageQueue.isEmpty()) {
                    broadcastView.countDownTimer?.cancel()
                    broadcastView.countDownTimer = null
                    broadcastView.countDownTimer =
                        MultiPurposeCountDownTimer(broadcastView, 3, 0.toByte()).apply {
                            start()
                        }
                } else {
                    broadcastView.countDownTimer?.cancel()
                    broadcastView.countDownTimer = null
                }
                // A non-empty prefix gets a full-width colon appended, so prefix "A" becomes "A：",
                // while an empty prefix adds no text before the message.
                val messageContent = if (it.prefix.isEmpty()) "" else "${it.prefix}："
                val builder = SpannableTextBuilder()
                builder.append(messageContent)
                builder.foregroundColor = Color.parseColor("#fbe201")
                builder.append(EmotionUtils.buildEmotionText(broadcastView.context.resources, it.message))
                builder.foregroundColor = Color.WHITE
                val contentView = binding.tvLiveBroadcastMessage
                val rightImageView = binding.rightImage
                val iconView = binding.ivLiveBroadcastHorn
                val backgroundView = binding.background
                // build must run before reading SpannableTextBuilder.result, which is read from
                // the class rather than from this builder instance.
                builder.build()
                contentView.text = SpannableTextBuilder.result
                val horn = it.horn
                // A missing horn, or one with id 0 or below, falls back to the built-in horn icon
                // and background and hides the right image.
                if (horn != null && horn.id > 0) {
                    val leftImg = horn.leftImg
                    // The icon and right image loads are wrapped so that a Glide failure only
                    // prints a stack trace; the background load below has no such guard.
                    try {
                        Glide.with(iconView)
                            .load(leftImg)
                            .into(iconView)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    rightImageView.visibility = View.VISIBLE
                    val rightImg = horn.rightImg
                    try {
                        Glide.with(rightImageView)
                            .load(rightImg)
                            .into(rightImageView)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val height = contentView.measuredHeight
                    AppLog.verbose()
                    // Fall back to 28 when the text has not been measured yet
                    val radius = (if (height == 0) DimensionUtil.dpToPx(28) else height) / 2
                    // The background load uses the application context, so Glide ties this request
                    // to the application lifetime rather than to the view's activity.
                    Glide.with(backgroundView.context.applicationContext)
                        .load(horn.bg)
                        .apply(GlideRequestOptions().transform(CenterCrop(), RoundedCorners(radius)))
                        .into(backgroundView)
                } else {
                    iconView.setImageResource(R.drawable.live_broadcast_ic_horn)
                    rightImageView.visibility = View.GONE
                    backgroundView.setImageResource(R.drawable.live_broadcast_bg)
                }
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        if (kind != 1) {
            super.onAnimationCancel(animation)
        } else {
            broadcastView.visibility = View.GONE
            broadcastView.onShow?.invoke(false)
        }
    }
}
