/*
 * Queues gift-track beans and hands them one at a time to runner views. showNextGift goes ahead
 * only when the track is ready or waiting, a bean is queued and no runner is pending. It then
 * reuses a pooled runner, or, if the pool is empty, sets runnerPending and dispatches to the UI
 * thread.
 */
package com.welvidor.natives.ivp.common.widget

import app.ui.ActionRunnable
import app.ui.DispatchRunnable
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.welvidor.natives.ivp.common.bean.LiveGiftTrackBean
import com.welvidor.natives.ivp.sdk.R
import java.util.LinkedList
import java.util.Objects
import java.util.concurrent.LinkedBlockingQueue
import app.ui2.LogHolder
import com.welvidor.natives.ivp.chatroom.interf.GiftTrackViewAction

open class LiveGiftTrackView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    /**
     * Construction throws ClassCastException unless the context is an Activity.
     */
    val activity: Activity = context as Activity
    val trackLayout: RelativeLayout
    var currentBean: LiveGiftTrackBean? = null
    var runnerView: LiveGiftTrackRunnerView? = null
    var action: GiftTrackViewAction? = null

    var runnerCount = 0

    @Volatile
    var runnerPending = false

    @Volatile
    var ready = true

    @Volatile
    var waiting = false

    val runnerPool = LinkedBlockingQueue<LiveGiftTrackRunnerView>()
    private val beanQueue = LinkedList<LiveGiftTrackBean>()

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.live_gift_track, this)
        trackLayout = findViewById(R.id.rl_gift_track)
    }

    @Synchronized
    fun showNextGift() {
        LogHolder.logger.log()
        // ready=false with waiting=true still passes; runnerPending blocks every call until
        // something clears it.
        if ((!waiting && !ready) || beanQueue.isEmpty() || runnerPending) {
            return
        }
        val bean = beanQueue.pollLast() ?: return
        // Both flags are cleared, so later calls return early until something sets one of them
        // again.
        ready = false
        waiting = false
        currentBean = bean
        runnerView = runnerPool.poll()
        val runner = runnerView
        if (runner == null) {
            Objects.toString(currentBean)
            LogHolder.logger.log()
            runnerPending = true
            activity.runOnUiThread(DispatchRunnable(1, this))
        } else {
            Objects.toString(currentBean)
            LogHolder.logger.log()
            runner.giftTrackBean = bean
            runner.post(ActionRunnable(0, bean, runner))
        }
    }

    fun setGiftTrackViewAction(action: GiftTrackViewAction) {
        this.action = action
    }

    /** Queues a gift track at the head, so showNextGift (which takes the tail) shows them in order. */
    @Synchronized
    fun addGiftBean(bean: LiveGiftTrackBean) {
        beanQueue.addFirst(bean)
        showNextGift()
    }

    /** Drops the queued tracks and the pooled runners when the room screen goes. */
    @Synchronized
    fun onDestroyView() {
        beanQueue.clear()
        runnerPool.clear()
        trackLayout.removeAllViews()
    }


}
