/*
 * Plays MP4 effect videos one at a time from a first-in, first-out queue of URLs. setVideoFromUrl
 * adds a URL to the queue and calls playNextPending, which starts the next URL only when nothing
 * is playing. The video-ended listener calls playNextPending again, so queued URLs play back to
 * back. Detaching from the window empties the queue.
 */
package com.welvidor.natives.ivp.specialeffect

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.meldedex.lib.MeldeDexView
import com.welvidor.natives.ivp.chatroom.ui.EffectErrorListener
import timber.log.Timber
import yb.PlayerState
import java.util.LinkedList

class MP4View(context: Context, attributeSet: AttributeSet?) : MeldeDexView(context, attributeSet), DefaultLifecycleObserver {

    private val pendingUrls = LinkedList<String>()

    init {
        setOnVideoStartedListener {
            Timber.i("MP4View开始渲染")
        }
        setOnVideoEndedListener {
            Timber.i("$this 播放完成")
            playNextPending()
        }
        setOnErrorListener(EffectErrorListener(2, this))
        setOnRenderErrorListener {
            Timber.i("MP4View MP4渲染失败: $it")
        }
        setAutoPlayAfterResume(true)
        setPacked(true)
        setLooping(false)
    }

    fun setVideoFromUrl(url: String) {
        pendingUrls.offer(url)
        playNextPending()
    }

    fun playNextPending() {
        var isPlaying = false
        mediaPlayer?.let {
            isPlaying = it.isPlaying
        }
        Timber.i("测试 正在播放=$isPlaying 缓存队列=${pendingUrls.size}")
        // A null mediaPlayer counts as not playing. Example: while one video plays, two more
        // setVideoFromUrl calls only grow the queue to 2, and each end-of-video event then starts
        // the next one.
        if (isPlaying || pendingUrls.isEmpty()) return
        val nextUrl = pendingUrls.poll() ?: return
        try {
            setVideoByUrl(nextUrl)
        } catch (e: Exception) {
            Timber.e("setVideoFromUrl ?${e}")
            playNextPending()
        }
    }

    /**
     * Called only after this view is added as an observer to a lifecycle.
     */
    override fun onResume(owner: LifecycleOwner) {
        Timber.i("$this onResume")
        g()
    }
    override fun onPause(owner: LifecycleOwner) {
        Timber.i("$this onPause")
        f()
    }
    override fun onStop(owner: LifecycleOwner) {

    }
    override fun onDestroy(owner: LifecycleOwner) {
        Log.d("MeldeDexView", "onDestroy: ")
        n?.run {
            release()
            C = PlayerState.RELEASE
        }
    }
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pendingUrls.clear()
    }

    companion object {
        @JvmField
        val stabilityParameters: Int = 0
    }
}
