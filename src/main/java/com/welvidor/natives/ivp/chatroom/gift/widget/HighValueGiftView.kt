/*
 * Plays high-value gift notices one at a time as a banner that slides in from the right, stays for
 * five seconds and slides out to the left. Callers add RSendGift messages to queue and call
 * playNext, which returns early while animating is set or the queue is empty. Otherwise it
 * inflates the layout into this view and starts the slide-in. onEnterAnimationEnd waits, then
 * slides the banner out; when that ends it clears the views, resets animating and calls playNext
 * again, so the queue drains in order. On destroy the view clears the queue and cancels its
 * coroutine job and both animators.
 */
package com.welvidor.natives.ivp.chatroom.gift.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.view.isGone
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.chatroom.DispatchClickListener
import app.chatroom.RoomActivityListeners as HighValueGiftListener
import app.message.bus.RSendGift
import app.ui2.CommonUtils
import app.ui2.LogHolder
import com.welvidor.natives.ivp.chatroom.ui.MultiAnimatorListener
import com.welvidor.natives.ivp.sdk.R
import java.util.LinkedList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import androidx.core.animation.doOnEnd
import android.view.View
import spans.appendAvatar

class HighValueGiftView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), DefaultLifecycleObserver {

    private val job = Job()
    /**
     * Coroutines in this scope run on the main thread, and all of them are cancelled through job
     * in onDestroy.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)
    val queue = LinkedList<RSendGift>()
    var animating = false

    private val highlightColor = Color.parseColor("#FBE201")
    private val lineHeight = context.resources.getDimensionPixelSize(R.dimen.high_value_gift_line_height)
    /**
     * Holds the screen width in pixels, which both animations use as the slide distance.
     */
    private val density = CommonUtils.getScreenWidth(context).toFloat()

    private lateinit var tvInfo: TextView

    /**
     * Must be set through setCurrentRoomId before playNext runs, or reading it throws.
     */
    private lateinit var roomId: String

    var listener: HighValueGiftListener? = null

    var slideInAnimator: ObjectAnimator? = null
    var slideOutAnimator: ObjectAnimator? = null

    override fun onStop(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {
        LogHolder.logger.log()
        // The queue is cleared before the animators are cancelled, so the playNext reached from a
        // cancelled slide-out's end callback finds nothing to play.
        queue.clear()
        job.cancel()
        slideInAnimator?.cancel()
        slideOutAnimator?.cancel()
    }

    fun setCurrentRoomId(roomId: String) {
        this.roomId = roomId
    }

    fun playNext() {
        if (queue.isEmpty() || animating) {
            return
        }
        val message = queue.poll() ?: return
        visibility = VISIBLE
        // Each call attaches a new copy of the layout to this view; removeAllViews at the end of
        // the slide-out removes it before the next gift is shown.
        val view = LayoutInflater.from(context).inflate(R.layout.view_high_value_gift, this)
        tvInfo = view.findViewById(R.id.tv_high_value_gift_info)

        val sameRoom = CommonUtils.isSameRoom(message.roomId, roomId)
        // No jump-to-room entry for gifts sent in the current room
        view.findViewById<TextView>(R.id.tv_high_value_gift_nav_room).isGone = sameRoom
        // The text reads sender, a fixed word, receiver, then the count, then the gift icon as a
        // square image of lineHeight pixels, then the gift name. Both nicknames and the gift name
        // are in the highlight colour.
        tvInfo.text = buildSpannedString {
            color(highlightColor) {
                append(CommonUtils.truncateNickname(message.sender.nickname))
            }
            append("送给")
            color(highlightColor) {
                append(CommonUtils.truncateNickname(message.receiver.nickname))
            }
            append("${message.giftNum}个")
            appendAvatar(android.support.v4.media.LiveRoomUtils.getGiftPngUrl(message.giftId), tvInfo, lineHeight, lineHeight)
            color(highlightColor) {
                append(message.giftName)
            }
        }

        // Only gifts from another room get a click handler, which passes the message to
        // DispatchClickListener.
        if (sameRoom) {
            view.setOnClickListener(null)
        } else {
            view.setOnClickListener(DispatchClickListener(20, this, message))
        }

        // The banner starts one screen width to the right (for example 1080 px on a 1080-px-wide
        // screen) and reaches its place in 300 ms.
        slideInAnimator = ObjectAnimator.ofFloat(view, "translationX", density, 0f).apply {
            duration = 300
            addListener(MultiAnimatorListener(7, this@HighValueGiftView, view))
        }
        slideInAnimator?.start()
    }

    /** The scope the slide-in's end runs in; cancelled with the view's job on destroy. */
    val animationScope: CoroutineScope get() = scope

    /**
     * As in the gift package's HighValueGiftView: the banner stays 5 s, then slides out to the
     * left over 300 ms; the views are removed and the next queued gift plays.
     */
    suspend fun onEnterAnimationEnd(view: View) {
        // If the calling coroutine is cancelled during this wait, the slide-out never starts.
        delay(5000)
        slideOutAnimator = ObjectAnimator.ofFloat(view, "translationX", 0f, -density).apply {
            duration = 300
            // Android also calls end listeners after cancel, so cancelling this animator in
            // onDestroy still runs this cleanup.
            doOnEnd {
                removeAllViews()
                visibility = GONE
                // The flag is reset before playNext so the next queued gift can start; playNext
                // returns at once if the queue is empty.
                animating = false
                playNext()
            }
        }
        slideOutAnimator?.start()
    }
}
