/*
 * Shows gift notices as bars that slide up over the room view and are removed three seconds later.
 * A gift with a positive lianSongDuration makes its bar the current one, keyed by sender and gift
 * code. While that bar is current, matching gifts queue their counts, which a Timer feeds to the
 * main-thread handler one per tick, and any other gift is ignored. Each bar's hashCode serves as
 * both its view id and the what of its removal message.
 */
package com.welvidor.natives.ivp.chatroom

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.welvidor.ivp.core.util.ScreenUtils
import com.welvidor.ivp.core.util.getScreenHeight
import com.welvidor.ivp.core.util.getScreenWidth
import com.welvidor.ivp.core.util.intDpToPx
import com.welvidor.ivp.core.util.intDpToPxFloat
import com.welvidor.natives.ivp.chatroom.ui.BottomUserGiftBar
import com.welvidor.natives.ivp.message.model.RSendGift
import java.util.Timer
import java.util.TimerTask

class ShowUserGiftControl(private val mAct: Activity) {

    private var giftBar: BottomUserGiftBar? = null
    private val pendingCounts = mutableListOf<Int>()

    private var senderId = 0
    private var giftId = 0
    private var timer: Timer? = null

    // what == 0 shows the next queued count, any other what is the id of a bar to remove
    @SuppressLint("HandlerLeak")
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 0 && pendingCounts.isNotEmpty()) {
                // Cancels the bar's pending removal so it stays up while counts are still being
                // shown; the removal is re-armed below once the queue is empty.
                removeMessages(giftBar?.hashCode() ?: 0)
                giftBar?.setLianSongTime(pendingCounts[0])
                pendingCounts.removeAt(0)
                if (pendingCounts.isEmpty()) {
                    timer?.cancel()
                    sendEmptyMessageDelayed(giftBar?.hashCode() ?: 0, 3000)
                }
            } else {
                val gift = mAct.findViewById<LinearLayout>(msg.what)
                if (gift != null) {
                    val parent = gift.parent as ViewGroup
                    parent.removeView(gift)
                    // Only removing the current bar clears the tracking state, which lets the next
                    // gift create a new current bar; bars that were never current are just
                    // removed.
                    if (giftBar === gift) {
                        giftBar = null
                        pendingCounts.clear()
                        senderId = 0
                        giftId = 0
                    }
                }
            }
        }
    }

    fun showGift(model: RSendGift) {
        val senderUid = model.senderUser.uid
        val giftCode = model.giftCode
        val duration = model.lianSongDuration
        if (giftBar == null) {
            val bar = BottomUserGiftBar(mAct).apply {
                bind(model)
            }
            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            layoutParams.bottomMargin = intDpToPx(50)
            // Bars for gifts without a positive duration are shown and removed after the delay,
            // but they never become current and take no queued counts.
            if (duration > 0) {
                giftBar = bar
                senderId = senderUid
                giftId = giftCode
            }
            when (mAct) {
                is RoomLayoutInitActivity -> mAct.fullScreenContainer().addView(bar, layoutParams)
                else -> mAct.addContentView(bar, layoutParams)
            }
            val height = ScreenUtils.getViewHeight(bar)
            val heightHeightPx = ScreenUtils.getStatusBarHeight(mAct)
            val screenHeight = getScreenHeight()
            val screenWidth = getScreenWidth()
            val videoHeight = screenWidth * 3 / 4
            val controlHeight = intDpToPxFloat(128)
            // Example: on a 1080 by 2340 px screen, with a 90 px status bar, a 384 px control
            // height and a 150 px bar, this gives 2340 - 810 - 384 - 150 - 90 = 906, so the bar
            // rises 906 px from its bottom position.
            val offset = screenHeight - videoHeight - controlHeight - height - heightHeightPx
            val ta = TranslateAnimation(0f, 0f, 0f, -offset)
            ta.interpolator = LinearInterpolator()
            // Keeps the bar drawn at the end of its slide, although its layout position stays at
            // the bottom.
            ta.fillAfter = true
            ta.duration = 500
            bar.id = bar.hashCode()
            bar.startAnimation(ta)
            handler.sendEmptyMessageDelayed(bar.hashCode(), 3000)
        } else {
            if (senderId == senderUid && giftId == giftCode) {
                if (duration > 0) {
                    pendingCounts.add(duration)
                    // A Timer starts only when the queue goes from empty to one entry, so a Timer
                    // that is already running drains later additions: its first tick comes after
                    // 300 ms, then one every 333 ms.
                    if (pendingCounts.size == 1) {
                        handler.removeMessages(giftBar?.hashCode() ?: 0)
                        timer = Timer()
                        timer?.schedule(object : TimerTask() {
                            override fun run() {
                                // This runs on the Timer's own thread, so it only posts a message
                                // and leaves the views to the main-looper handler; it stops
                                // ticking once the activity is finishing.
                                if (mAct.isFinishing) {
                                    timer?.cancel()
                                    return
                                }
                                handler.sendEmptyMessage(0)
                            }
                        }, 300, 333)
                    }
                }
            }
        }
    }
}
