/*
 * A FrameLayout that shows the avatar of the latest SpotMessage and reacts to taps on it. fill
 * stores the message and reveals the avatar the first time. A tap requests the spot state when the
 * stored time window is current or unknown; otherwise it opens the spot detail dialog. The
 * response updates the start and end times kept in GiftResources. Those times are shared beyond
 * this view and decide how later taps behave. When observing a Lifecycle, ON_DESTROY clears the
 * listener and pending handler work.
 */
package com.welvidor.natives.ivp.chatroom.ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.common.bean.message.SpotMessage
import com.welvidor.natives.ivp.common.bean.response.BrataBexResponse
import com.welvidor.natives.ivp.sdk.R
import constant.GiftResources
import app.image2.ImageLoader
import network.HttpClient
import com.welvidor.natives.ivp.sdk.databinding.LayoutLiveSpotBinding
import api.ApiRequests
import observer.ApiObserver
import utils.SpotTimeUtils
import util.Logger

class LiveSpotView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), LifecycleObserver {
    /**
     * Set through setBrataBexListener and cleared on ON_DESTROY; it is null until set, and then a
     * successful response is silently ignored.
     */
    private var callback: BrataBexListener? = null

    private var spotMessage: SpotMessage? = null

    /**
     * tip, area and totalPrice are all overwritten by each fill call; area decides the foreground
     * icon.
     */
    private var tip = ""
    private var area = 0
    private var totalPrice = 0

    private var darkColor = ContextCompat.getColor(context, R.color.live_spot_dark)

    private val binding: LayoutLiveSpotBinding
    private val handler = Handler(Looper.getMainLooper())

    /**
     * True until the first fill, so the avatar container is made visible only once.
     */
    private var pendingShow = true

    init {
        binding = LayoutLiveSpotBinding.inflate(LayoutInflater.from(context), this, true)
        // A tap shows the detail dialog directly only when a known time window has passed; a
        // missing or current window triggers the request.
        binding.ivLiveSpotAvatar.setOnClickListener {
            if (isSpotTimeValid()) {
                fetchBrataBex()
            } else {
                showSpotDetail()
            }
        }
    }

    private fun setAvatar(avatar: String) {
        val url = if (avatar.contains("http")) avatar else "https:$avatar"
        ImageLoader.loadImage(context, binding.ivLiveSpotAvatar, url)
        // Area 1 uses the zone1 overlay; every other value uses zone2.
        binding.ivLiveSpotForeground.setImageResource(if (area == 1) R.drawable.icon_live_spot_zone1 else R.drawable.icon_live_spot_zone2)
    }

    fun fill(message: SpotMessage, tip: String?) {
        Logger.log("spot: fill $message")
        spotMessage = message
        this.tip = tip ?: ""
        area = message.area
        totalPrice = message.totalPrice
        setAvatar(message.avatar)
        if (pendingShow) {
            binding.flLiveSpotAvatar.visibility = VISIBLE
            pendingShow = false
        }
    }

    private fun fetchBrataBex() {
        HttpClient.getInstance().request(ApiRequests.buildRequest(null, 2410))
            .subscribe(object : ApiObserver<BrataBexResponse>() {
                override fun onNext(response: BrataBexResponse) {
                    // The times are stored before the result check, so later taps use the new
                    // window even when result is not 0.
                    GiftResources.LUCKY_SPOT_START_TIME = response.startTime
                    GiftResources.LUCKY_SPOT_END_TIME = response.endTime
                    // A local copy lets the null check smart-cast, since the property can change.
                    val spotMessage = spotMessage
                    // The listener is called only when result is 0 and a message has been filled;
                    // otherwise the detail dialog is shown.
                    if (response.result == 0 && spotMessage != null) {
                        callback?.onBrataBex(response, spotMessage)
                    } else {
                        showSpotDetail()
                    }
                }
            })
    }

    fun setBrataBexListener(callback: BrataBexListener?) {
        this.callback = callback
    }

    /**
     * This runs only if the view was added as an observer to a Lifecycle; the handler cleanup
     * removes all its pending callbacks and messages.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        callback = null
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * If either stored time is empty, the window counts as valid, so the tap goes to the request
     * path.
     */
    private fun isSpotTimeValid(): Boolean {
        Logger.log("${GiftResources.LUCKY_SPOT_START_TIME}, ${GiftResources.LUCKY_SPOT_END_TIME}")
        return if (!TextUtils.isEmpty(GiftResources.LUCKY_SPOT_START_TIME)
            && !TextUtils.isEmpty(GiftResources.LUCKY_SPOT_END_TIME)
        ) {
            SpotTimeUtils.isInPeriod(
                GiftResources.LUCKY_SPOT_START_TIME,
                GiftResources.LUCKY_SPOT_END_TIME
            )
        } else true
    }

    private fun showSpotDetail() {
        // Does nothing if fill has not yet been called or if the context is not a
        // RoomLayoutInitActivity.
        spotMessage?.let {
            (context as? RoomLayoutInitActivity)?.showSpotDetailDialog(it)
        }
    }

    interface BrataBexListener {
        fun onBrataBex(response: BrataBexResponse, spot: SpotMessage)
    }
}
