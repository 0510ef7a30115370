/*
 * Hosts a MeldeDexView that plays an entry effect from a URL, and follows the lifecycle of the
 * owner it is registered with. playEffect hands the parsed URI to the player and only then creates
 * and starts the timer. onResume and onPause call into the player, and onDestroy cancels the timer
 * if one exists. Callers learn of a failure to start through onEffectEnd, which is invoked here
 * when starting playback throws.
 */
package com.welvidor.natives.ivp.chatroom.ui

import android.annotation.SuppressLint
import android.net.Uri
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.MultiPurposeCountDownTimer
import app.ui.binding.MeldeDexBinding
import app.ui2.LogHolder
import com.meldedex.lib.MeldeDexView
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.sdk.R

@SuppressLint("ViewConstructor")
class ExclusiveEnterRoomEffectView(activity: RoomLayoutInitActivity) :
    ConstraintLayout(activity),
    DefaultLifecycleObserver {
    /**
     * Holds only the player view, the single view the rest of the class works with.
     */
    val binding: MeldeDexBinding
    /**
     * Stays null until playEffect gets past setVideoFromUri, so onDestroy uses a safe call and
     * does nothing if no playback was started. EffectErrorListener cancels it on a player error.
     */
    @JvmField
    var timer: MultiPurposeCountDownTimer? = null

    var onEffectEnd: (() -> Unit)? = null
    var onRenderError: (() -> Unit)? = null

    init {
        binding = LayoutInflater.from(activity)
            .inflate(R.layout.view_exclusive_enter_room_effect, this, false)
            .apply {
                addView(this)
            }.run {
                val movieView = findViewById<MeldeDexView>(R.id.mp4_view)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + resources.getResourceName(R.id.mp4_view)
                    )
                // The user info view is only required to be present in the layout
                findViewById<ImageView>(R.id.user_info)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + resources.getResourceName(R.id.user_info)
                    )
                MeldeDexBinding(
                    movieView,
                )
            }
    }

    fun playEffect(url: String) {
        try {
            binding.meldeDexView.setVideoFromUri(context, Uri.parse(url))
            timer = MultiPurposeCountDownTimer(2, this, false).apply {
                start()
            }
        } catch (e: Exception) {
            LogHolder.logger.e(e.toString())
            onEffectEnd?.invoke()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        timer?.cancel()
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
        binding.meldeDexView.g()
    }

    override fun onPause(owner: LifecycleOwner) {
        binding.meldeDexView.f()
    }
}
