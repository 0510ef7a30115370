/*
 * Displays a banner that hands the horn message it holds to a navigation callback and clears
 * itself up when its lifecycle owner is destroyed. The view inflates its layout into itself and
 * keeps the binding. A tap on the root passes the current hornMessage to onNavigation. The view
 * does this only if both are set. The view must be added as an observer to a Lifecycle so that
 * onDestroy can report it hidden, drop queued main-thread work and cancel the timer.
 */
package com.welvidor.natives.ivp.chatroom.ui

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.welvidor.natives.ivp.common.bean.message.HornMessage
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.ViewLiveBroadcastBinding
import app.ui.MultiPurposeCountDownTimer
import app.ui2.CommonUtils
import java.util.LinkedList

class LiveBroadcastView @JvmOverloads constructor(
    private val context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs, 0), DefaultLifecycleObserver {

    val binding: ViewLiveBroadcastBinding

    var onShow: ((Boolean) -> Unit)? = null
    var onNavigation: ((HornMessage) -> Unit)? = null
    var countDownTimer: MultiPurposeCountDownTimer? = null

    val messageQueue = LinkedList<HornMessage>()
    val screenWidth = CommonUtils.getScreenWidth(context)

    var hornMessage: HornMessage? = null
    var animator: ObjectAnimator? = null
    /**
     * Bound to the main looper, so any work posted here runs on the UI thread; onDestroy removes
     * everything still queued on it.
     */
    private val handler = Handler(Looper.getMainLooper())

    var lastHornTime: Long = 0

    init {
        // Inflated with attachToRoot false and then added by hand, so v is the layout's own root
        // and can be passed to bind.
        val v = LayoutInflater.from(context).inflate(R.layout.view_live_broadcast, this, false)
        addView(v)
        binding = ViewLiveBroadcastBinding.bind(v)
        // Hands the message on display to the navigation callback
        binding.root.setOnClickListener { hornMessage?.let { onNavigation?.invoke(it) } }
    }

    override fun onCreate(owner: LifecycleOwner) { }

    /**
     * Runs in this order: onShow(false) tells the owner the banner is hidden, a null token clears
     * every pending callback and message, and the timer is cancelled and nulled so it cannot tick
     * after destruction.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        onShow?.invoke(false)
        handler.removeCallbacksAndMessages(null)
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onStop(owner: LifecycleOwner) { }

    override fun onResume(owner: LifecycleOwner) {}

    override fun onPause(owner: LifecycleOwner) {}
}
