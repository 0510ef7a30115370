/*
 * Full-bleed looping video background built on PlayerView, with no playback controls. playVideo
 * creates one ExoPlayer on first use and reuses it for later items, replacing its media each time.
 * The view must be registered as a lifecycle observer so that onDestroy releases that player,
 * while stop and resume leave playback running.
 */
package com.welvidor.natives.ivp.chatroom.ui

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.OptIn
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

class VideoBgView @OptIn(UnstableApi::class) @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : PlayerView(context, attrs), DefaultLifecycleObserver {

    private var player: ExoPlayer? = null

    init {
        // Zoom mode fills the view and crops the overflow instead of letterboxing.
        resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM

        useController = false
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
        player?.release()
    }

    override fun onResume(owner: LifecycleOwner) {

    }
    /**
     * Plays [mediaItem] on repeat as the background.
     * */
    fun playVideo(mediaItem: MediaItem) {
        if (player == null) {
            player = ExoPlayer.Builder(context).build()
        }
        player?.apply {
            playWhenReady = true
            setMediaItem(mediaItem)
            repeatMode = Player.REPEAT_MODE_ALL
            prepare()
        }
        super.setPlayer(player)
    }
}
