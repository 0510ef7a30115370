/*
 * Hides animView on a timer tied to the lifecycle it registers with: start schedules a hide after
 * 12 seconds, each hide reposts itself every 10 seconds, and stop cancels the pending post.
 */
package com.welvidor.natives.ivp.chatroom.util

import android.os.Handler
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.ui2.ViewUtils
import app.ui2.AppLog as InfoLogger

class GiftTadaAnim(lifecycle: Lifecycle, private val animView: View) :
    LifecycleObserver {

    /**
     * Rebuilt on each start; hideAnimView reposts this same reference, so stop's removal breaks
     * the chain.
     */
    private lateinit var runnable: Runnable
    private var handler = Handler()

    init {
        lifecycle.addObserver(this)
    }

    private fun hideAnimView() {
        ViewUtils.setVisible(animView, false)
        // 10S 后再次执行
        handler.postDelayed(runnable, 10000)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun starAnim() {
        InfoLogger.i("anim start")
        runnable = Runnable {
            hideAnimView()
        }

        handler.postDelayed(runnable, 12000)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun stopAnim() {
        InfoLogger.i("anim stop")
        handler.removeCallbacks(runnable)
    }
}
