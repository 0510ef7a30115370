/*
 * Builds one gift-notification row: init inflates the row layout into this FrameLayout, looks up
 * seven required children and wraps them in a binding, and bind then fills the row from a
 * LiveGiftBean. bind stores the bean, loads the avatar and a GIF or static gift picture, and draws
 * the count as one image per decimal digit. It then either runs the digit pop-in at once or leaves
 * it to the caller, and replaces any running countdown timer with a new one built on this row.
 * getCurrentBean returns the last bound bean, or null before the first bind.
 */
package com.welvidor.natives.ivp.chatroom.gift.widget

import com.welvidor.natives.ivp.sdk.databinding.ItemLiveGiftBinding
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import binding.ViewLookup as ViewFinder
import app.image2.ImageLoader
import util.Logger
import app.ui.MultiPurposeCountDownTimer
import androidx.lifecycle.ViewModelLazy
import com.welvidor.natives.ivp.chatroom.entity.LiveGiftBean
import com.welvidor.natives.ivp.sdk.R

@StabilityInferred(parameters = 0)
internal class LiveGiftItem(context: Context) : FrameLayout(context, null, 0) {

    /**
     * Assigned once in init; bind and playNumAnimation reach every child view through it.
     */
    private val binding: ItemLiveGiftBinding
    private var bean: LiveGiftBean? = null
    /**
     * Public so the container can cancel it; bind cancels and replaces it on each call, so this
     * field holds at most one timer per row.
     */
    var countDownTimer: MultiPurposeCountDownTimer? = null

    init {
        // attachToRoot is false so the inflated root itself is returned; addView then makes it
        // this FrameLayout's only child.
        val view = LayoutInflater.from(context).inflate(R.layout.item_live_gift, this, false)
        addView(view)

        // Stops construction, naming the id's resource, as soon as any required child lookup
        // returns null, so a layout lacking one of the seven ids never yields a half-built row.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val ivLiveGiftAvatar = ViewFinder.findChild(R.id.iv_live_gift_avatar, view) as ImageView?
            ?: missingView(R.id.iv_live_gift_avatar)
        val ivLiveGiftBg = ViewFinder.findChild(R.id.iv_live_gift_bg, view) as ImageView?
            ?: missingView(R.id.iv_live_gift_bg)
        val ivLiveGiftIcon = ViewFinder.findChild(R.id.iv_live_gift_icon, view) as ImageView?
            ?: missingView(R.id.iv_live_gift_icon)
        val ivLiveGiftMultiply = ViewFinder.findChild(R.id.iv_live_gift_multiply, view) as ImageView?
            ?: missingView(R.id.iv_live_gift_multiply)
        val llLiveGiftNum = ViewFinder.findChild(R.id.ll_live_gift_num, view) as LinearLayout?
            ?: missingView(R.id.ll_live_gift_num)
        val tvLiveGiftDesc = ViewFinder.findChild(R.id.tv_live_gift_desc, view) as TextView?
            ?: missingView(R.id.tv_live_gift_desc)
        val tvLiveGiftNick = ViewFinder.findChild(R.id.tv_live_gift_nick, view) as TextView?
            ?: missingView(R.id.tv_live_gift_nick)
        // the layout root has to be a ConstraintLayout
        view as ConstraintLayout

        binding = ItemLiveGiftBinding(
            view,
            ivLiveGiftAvatar,
            ivLiveGiftBg,
            ivLiveGiftIcon,
            ivLiveGiftMultiply,
            llLiveGiftNum,
            tvLiveGiftDesc,
            tvLiveGiftNick,
        )
    }

    /**
     * isWillPlayMoveAnimation true means the caller animates the row in, so the digit pop-in is
     * not started here; false starts it immediately.
     */
    fun bind(liveGift: LiveGiftBean, isWillPlayMoveAnimation: Boolean) {
        bean = liveGift
        ImageLoader.loadImage(binding.ivLiveGiftAvatar, liveGift.avatar)
        binding.tvLiveGiftNick.text = liveGift.nickname
        binding.tvLiveGiftDesc.text = liveGift.desc

        // Any postfix containing the substring gif takes the GIF path; every other postfix gets
        // the static picture URL.
        val isGif = liveGift.postfix.contains("gif")
        val giftPicId = liveGift.giftId
        if (isGif) {
            // Example: giftId 12 gives the env base URL followed by
            // images/gift_show_mobile/gif/12.gif; the !! throws if no env config is available.
            val giftUrl = StringBuilder().run {
                append(android.support.v4.media.LiveRoomUtils.getCurrentEnvConfig()!!.baseUrl)
                append("images/gift_show_mobile/gif/")
                append(giftPicId)
                append(".gif")
                toString()
            }
            Logger.log()
            ImageLoader.loadGif(context.applicationContext, binding.ivLiveGiftIcon, giftUrl)
        } else {
            val giftUrl = android.support.v4.media.LiveRoomUtils.getGiftPngUrl(giftPicId)
            Logger.log()
            ImageLoader.loadQuietly(context.applicationContext, binding.ivLiveGiftIcon, giftUrl)
        }

        val number = liveGift.num

        // The count becomes one ImageView per character in order, e.g. num 105 gives three views
        // showing 1, 0 and 5.
        val numStr = number.toString()
        // Clearing first stops a rebind from appending the new digits after the previous count's
        // digits.
        binding.llLiveGiftNum.removeAllViews()
        for (i in numStr.indices) {
            val digit = numStr.substring(i, i + 1).toInt()
            val resId = when (digit) {
                1 -> R.drawable.ivp_common_yellow_digit_1
                2 -> R.drawable.ivp_common_yellow_digit_2
                3 -> R.drawable.ivp_common_yellow_digit_3
                4 -> R.drawable.ivp_common_yellow_digit_4
                5 -> R.drawable.ivp_common_yellow_digit_5
                6 -> R.drawable.ivp_common_yellow_digit_6
                7 -> R.drawable.ivp_common_yellow_digit_7
                8 -> R.drawable.ivp_common_yellow_digit_8
                9 -> R.drawable.ivp_common_yellow_digit_9
                0 -> R.drawable.ivp_common_yellow_digit_0
                else -> 0
            }
            val imageView = ImageView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply { gravity = Gravity.CENTER_VERTICAL }
                setImageResource(resId)
            }
            binding.llLiveGiftNum.addView(imageView)
        }
        if (!isWillPlayMoveAnimation) {
            playNumAnimation()
        }
        // The old timer is cancelled before the new one is created, so a rebound row never has two
        // timers started on it.
        countDownTimer?.let {
            it.cancel()
            countDownTimer = null
        }
        countDownTimer = MultiPurposeCountDownTimer(this@LiveGiftItem).apply {
            start()
        }
    }


    /**
     * Shows the digit row, asks its parent to re-measure and redraw, raises it above its siblings,
     * then over 400 ms scales it 2.2, 0.6, 1.2, 1.0 while alpha goes 0.2, 0.8, 1.0, 1.0,
     * decelerating.
     */
    fun playNumAnimation() {
        binding.llLiveGiftNum.visibility = VISIBLE
        (binding.llLiveGiftNum.parent as View).run {
            requestLayout()
            invalidate()
        }
        binding.llLiveGiftNum.bringToFront()
        val animatorSet = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(binding.llLiveGiftNum, "scaleX", 2.2f, 0.6f, 1.2f, 1.0f),
                ObjectAnimator.ofFloat(binding.llLiveGiftNum, "scaleY", 2.2f, 0.6f, 1.2f, 1.0f),
                ObjectAnimator.ofFloat(binding.llLiveGiftNum, "alpha", 0.2f, 0.8f, 1.0f, 1.0f),
            )
            duration = 400L
            interpolator = DecelerateInterpolator()
        }
        animatorSet.start()
    }

    fun getCurrentBean(): LiveGiftBean? {
        return bean
    }
}
