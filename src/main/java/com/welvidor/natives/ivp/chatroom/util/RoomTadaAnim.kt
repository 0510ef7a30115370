/*
 * Repeats a bounce animation on one view while its lifecycle owner is started. onStart schedules a
 * runnable on the main-thread handler, the runnable replays the animation and reposts itself, and
 * onStop removes it. The first play comes 12 seconds after start, then one every 10 seconds.
 */
package com.welvidor.natives.ivp.chatroom.util

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.common.util.IvpCommonUtils

/**
 * Registers itself on the lifecycle and runs the tada animation on animView on the main looper only
 * between onStart and onStop.
 */
class RoomTadaAnim(
    lifecycle: Lifecycle,
    private val animView: View,
) : DefaultLifecycleObserver {

    private var handler: Handler

    /**
     * Rebuilt on every onStart; cancelAnimation removes whichever runnable was last assigned, so
     * only that chain stops.
     */
    private lateinit var runnable: Runnable

    init {
        handler = Handler(Looper.getMainLooper())
        lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        Timber.a.k("anim start")
        // Plays the animation, then reschedules itself
        runnable = Runnable {
            IvpCommonUtils.playBounceAnimation(animView)
            handler.postDelayed(runnable, 10 * 1000L)
        }
        // Example: started at t=0, the view bounces at 12 s, 22 s, 32 s and so on until onStop.
        handler.postDelayed(runnable, 12 * 1000L)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        Timber.a.k("anim stop")
        cancelAnimation()
    }

    fun cancelAnimation() {
        handler.removeCallbacks(runnable)
    }
}
