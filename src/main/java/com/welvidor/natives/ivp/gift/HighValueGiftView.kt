/*
 * Shows high-value gift banners one at a time, sliding each in from the right, holding it five
 * seconds, then sliding it out to the left. enqueue adds to a FIFO queue, and showNext starts a
 * banner only while none is showing. The exit animation's end callback clears the views and calls
 * showNext again, so the queue drains in order. Banner text is filled in once Glide delivers the
 * gift icon. As a lifecycle observer, onDestroy drops pending gifts and stops the hold coroutine
 * and both animators.
 */
package com.welvidor.natives.ivp.gift

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import com.welvidor.natives.ivp.common.util.SpanUtils
import com.welvidor.natives.ivp.sdk.R

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.util.LinkedList
import java.util.Queue

import model.HighValueGift

import com.welvidor.ivp.core.util.ScreenUtils as DpConverter
import util.Logger

class HighValueGiftView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    /**
     * Cancelled in onDestroy, which stops any five-second hold launched in slideIn.
     */
    private var job: CompletableJob = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)
    private var giftQueue: Queue<HighValueGift> = LinkedList()

    private val yellowColor = Color.parseColor("#FBE201")
    private val whiteColor = 0xFFFFFFFF.toInt()

    private val giftIconSize = DpConverter.dp2px(context, 22f)
    /**
     * With full screen width, a banner starts and ends fully off screen; on a 1080 px screen it
     * moves from 1080 to 0, then to -1080.
     */
    private val slideDistance = DpConverter.getScreenWidth(context).toFloat()

    /**
     * Becomes true when the enter animation starts and false after the exit ends; showNext checks
     * it so banners never overlap.
     */
    private var showing: Boolean = false
    private var enterAnimator: ObjectAnimator? = null
    private var exitAnimator: ObjectAnimator? = null

    /**
     * setCurrentRoomId must run before the first banner is shown, because showGift reads this.
     */
    private lateinit var roomId: String
    private var navRoomListener: OnNavRoomListener? = null

    private lateinit var tvInfo: TextView

    fun interface OnNavRoomListener {
        fun onNavRoom(roomId: String)
    }

    fun enqueue(gift: HighValueGift) {
        giftQueue.offer(gift)
        showNext()
    }

    private fun showNext() {
        if (giftQueue.isEmpty().not() && showing.not()) {
            showGift()
        }
    }

    /**
     * Because inflate attaches to this, it returns this view itself, so the click target and the
     * animated view are this FrameLayout.
     */
    private fun showGift() {
        val gift = giftQueue.poll() ?: return
        val item = LayoutInflater.from(context)
            .inflate(R.layout.view_high_value_gift, this)

        tvInfo = item.findViewById(R.id.tv_high_value_gift_info)
        val navToRoomView = item.findViewById<TextView>(R.id.tv_high_value_gift_nav_room)

        // 防止跳转的是自己房间
        navToRoomView.visibility = if (roomId != gift.roomId) VISIBLE else GONE

        setContent(gift)

        // The listener sits on this reused view, so it is cleared for the own-room case or the
        // previous gift's listener would stay.
        if (roomId != gift.roomId) {
            item.setOnClickListener {
                navRoomListener?.onNavRoom(gift.navRoomId)
            }
        } else {
            item.setOnClickListener(null)
        }

        slideIn(item)
    }

    private fun slideIn(showView: View) {
        enterAnimator = ObjectAnimator.ofFloat(showView, "translationX", slideDistance, 0f).apply {
            duration = 300L
        }
        enterAnimator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                showing = true
                visibility = VISIBLE
            }

            // The hold runs on the main-thread scope, so slideOut touches views on the UI thread.
            override fun onAnimationEnd(animation: Animator) {
                scope.launch {
                    delay(5000)
                    slideOut(showView)
                }
            }
        })
        enterAnimator?.start()
    }

    private fun slideOut(target: View) {
        exitAnimator = ObjectAnimator.ofFloat(target, "translationX", 0f, -slideDistance).apply {
            duration = 300L
        }
        exitAnimator?.addListener(object : AnimatorListenerAdapter() {
            // showing must be false before showNext, or the next queued gift would not start.
            override fun onAnimationEnd(animation: Animator) {
                removeAllViews()
                visibility = GONE
                showing = false
                showNext()
            }
        })
        exitAnimator?.start()

    }

    private fun setContent(gift: HighValueGift) {
        // Text is set only in onResourceReady, so until the icon arrives the text view keeps its
        // inflated content.
        Glide.with(tvInfo.context).load(gift.giftIcon)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?,
                ) {
                    tvInfo.setText(buildGiftText(gift, resource).create())
                }

                override fun onLoadCleared(placeholder: Drawable?) = Unit
            })
    }

    private fun buildGiftText(
        gift: HighValueGift,
        giftIcon: Drawable,
    ): SpanUtils {
        // Each setForegroundColor styles the text just appended: for sender A, receiver B and
        // count 3 this reads A送给B3个, then the icon then the gift name, with the names yellow and
        // the connectors white.
        return SpanUtils()
            .append(gift.senderNickname)
            .setForegroundColor(yellowColor)
            .append("送给")
            .setForegroundColor(whiteColor)
            .append(gift.receiverNickname)
            .setForegroundColor(yellowColor)
            .append("${gift.giftCount}个")
            .setForegroundColor(whiteColor)
            .appendImage(giftIcon, giftIconSize, giftIconSize)
            .append(gift.giftName)
            .setForegroundColor(yellowColor)
    }

    fun setCurrentRoomId(roomId: String) {
        this.roomId = roomId
    }

    fun setNavRoomListener(onNavRoomListener: OnNavRoomListener) {
        navRoomListener = onNavRoomListener
    }

    /**
     * Clearing the queue and cancelling the job first matters: cancelling an animator still calls
     * its end callback, so exit's showNext then finds nothing, and enter's launch runs in an
     * already cancelled scope.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        Logger.i("destroying...")
        giftQueue.clear()
        job.cancel()
        enterAnimator?.cancel()
        exitAnimator?.cancel()
    }
}
