/*
 * Plays a full-screen MP4 effect for an effect id, from a cached file or after downloading it, and
 * reports through onEffectEnd when it stops. showEffect sets up the player's listeners, then
 * either plays at once or starts a DownloadTask whose callback plays the file. Every successful
 * start begins a one-minute CountDownTimer, and the view's own timer field is shared by playback,
 * errors and lifecycle. Errors, a failed load, a missing download and the timer all end the
 * effect; the end-of-video listener only logs. As a DefaultLifecycleObserver it forwards resume
 * and pause to the player and cancels the timer on destroy.
 */
package com.welvidor.natives.ivp.chatroom.other

import android.content.Context
import android.net.Uri
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.meldedex.lib.MeldeDexView
import com.welvidor.natives.ivp.sdk.databinding.ViewExclusiveEnterRoomEffectBinding
import download.DownloadInfoFactory
import download.DownloadTask
import download.EffectResources
import com.welvidor.natives.ivp.common.util.FileUtil as FileUtils
import util.Logger

class ExclusiveEnterRoomEffectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs), DefaultLifecycleObserver {

    private val binding = ViewExclusiveEnterRoomEffectBinding.inflate(LayoutInflater.from(context), this, true)

    private var countDownTimer: CountDownTimer? = null

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        binding.mp4View.m()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        binding.mp4View.l()
    }

    /**
     * Cancelling here stops onFinish from calling into the player and invoking onEffectEnd after
     * the owner is destroyed.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        countDownTimer?.cancel()
    }

    /**
     * Passed to setOnVideoStartedListener; both of its callbacks only log.
     */
    private class PlayerListener : MeldeDexView.k_2 {
        override fun a() {
            Logger.i("onVideoStarted")
        }

        override fun b() {
            Logger.i("onRenderingStart")
        }
    }

    /**
     * This runs on every showEffect call, so the listeners are registered again before each play.
     */
    private fun configurePlayer() {
        binding.mp4View.apply {
            setAutoPlayAfterResume(true)
            setPacked(true)
            setOnVideoStartedListener(PlayerListener())
            setOnVideoEndedListener { Logger.i("OnVideoEnded") }
            setOnErrorListener { _, what, extra ->
                Logger.e("OnError what: $what, extra: $extra")
                // finishEffect also cancels the timer, so the countdown cannot report the end a
                // second time.
                finishEffect()
                false
            }
            setOnRenderErrorListener {
                // This is the only place onRenderError is invoked.
                onRenderError?.invoke()
            }
        }
    }

    private fun finishEffect() {
        onEffectEnd?.invoke()
        countDownTimer?.cancel()
    }

    /**
     * The same effectPath is checked before the download and again in the download callback, so
     * playback always reads from that one location.
     */
    private fun playEffect(effectId: Int) {
        val effectPath = EffectResources.getEffectPath(effectId)
        if (FileUtils.exists(effectPath)) {
            Logger.i("play existed exclusive effect $effectId")
            playFromPath(effectPath)
        } else {
            // Not cached yet: download the effect first and play it once the download is done
            val downloadDir = EffectResources.getDownloadDir(effectId, 2)
            val downloadTask = DownloadTask {
                Logger.i("play downloaded exclusive effect  $effectId")
                // If the file is still missing when this runs, nothing plays and onEffectEnd is
                // invoked at once.
                if (FileUtils.exists(effectPath)) {
                    playFromPath(effectPath)
                } else {
                    onEffectEnd?.invoke()
                }
            }
            // The task gets one entry, built from the target file path and the download directory,
            // before it is started.
            downloadTask.downloadInfoList.add(DownloadInfoFactory.create(effectPath, downloadDir))
            downloadTask.start()
        }
    }

    /**
     * The countdown starts only after setVideoFromUri returns without an exception. Any exception
     * from either call ends the effect at once, so the caller still gets onEffectEnd.
     */
    private fun playFromPath(filePath: String) {
        try {
            binding.mp4View.setVideoFromUri(context, Uri.parse(filePath))
            startCountdown()
        } catch (e: Exception) {
            Logger.e("$e")
            onEffectEnd?.invoke()
        }
    }

    fun showEffect(effectId: Int) {
        configurePlayer()
        playEffect(effectId)
    }

    // Ends the effect after one minute at the latest
    private fun startCountdown() {
        // Cancelling the old timer first means a second effect cannot be cut short by the first
        // effect's timer.
        countDownTimer?.cancel()
        // 60000 ms total with 1000 ms ticks; onTick is empty, so only onFinish has any effect.
        countDownTimer =
            object : CountDownTimer(60000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    binding.mp4View.c0()
                    binding.mp4View.T()
                    onEffectEnd?.invoke()
                }
            }
        countDownTimer?.start()
    }

    var onRenderError: (() -> Unit)? = null
    /**
     * onEffectEnd may come from a player error, a failed load, a missing download or the timer, so
     * callers should not rely on it meaning that the video played to the end.
     */
    var onEffectEnd: (() -> Unit)? = null
}
