/*
 * Plays a live room's stream with a Media3 ExoPlayer inside the room layout that
 * RoomLayoutInitActivity supplies. When a stream URL arrives, onGetStreamUrl creates one player
 * and one PlayerView if they do not exist yet. It inserts the view into the room container, then
 * replaces the player's media and prepares it. The lifecycle callbacks and the room's pause and
 * resume hooks all act on that single player through safe calls, so they do nothing until the
 * first URL has arrived. Audio is muted or restored through the volume, and playback keeps
 * running.
 */
package com.welvidor.natives.ivp.chatroom

import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.PlayerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvidor.ivp.core.databinding.ExoPlayerviewBinding
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.common.util.NavUtil
import com.welvidor.natives.ivp.sdk.R
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.extractor.DefaultExtractorsFactory
import unnamed.PlayerListener
import app.ui2.LogHolder

@OptIn(UnstableApi::class)
@Route(path = "/sdk/activity/room_exo")
class ExoLiveRoomActivity : RoomLayoutInitActivity() {
    /**
     * Created on the first stream URL and reused for every later one; released in onDestroy.
     */
    private var playerController: ExoPlayer? = null
    /**
     * Stays null if the room container has no child with the landscape stub id, so getVideoView
     * then returns null.
     */
    private var exoPlayerView: PlayerView? = null

    init {
        LogHolder.logger.debug()
    }

    override fun getVideoView(): View? {
        return exoPlayerView
    }

    override fun onGetStreamUrl(streamUrl: String) {
        if (playerController == null) {
            // Setting playWhenReady here means the prepare call at the end of the method starts
            // playback once the media is ready, with no separate play call.
            playerController = ExoPlayer.Builder(this).build().apply {
                playWhenReady = true
                addListener(PlayerListener(2, this@ExoLiveRoomActivity))
            }
        }
        if (exoPlayerView == null) {
            binding.roomContainer.run {
                // Scans the container's children for the stub and adds the player view right after
                // it, at index + 1, so it is drawn above the stub.
                repeat(childCount) { index ->
                    if (getChildAt(index).id == R.id.landscape_video_stub) {
                        // Inflated without attaching to the parent, so the view can be added at a
                        // chosen index below.
                        val binding =
                            ExoPlayerviewBinding.inflate(
                                LayoutInflater.from(this@ExoLiveRoomActivity),
                                this,
                                false
                            )
                        exoPlayerView = binding.exoPlayerView.apply {
                            player = playerController
                            // No playback controls are shown, and the transparent shutter lets the
                            // room layout show through before the first frame.
                            useController = false
                            setShutterBackgroundColor(Color.TRANSPARENT)
                        }
                        addView(exoPlayerView, index + 1)
                    }
                }
            }
        }
        // A new progressive source is built for each URL, and the default extractors read the
        // stream's container format.
        val hlsMediaSource = ProgressiveMediaSource.Factory(
            DefaultDataSource.Factory(this),
            DefaultExtractorsFactory()
        ).createMediaSource(MediaItem.fromUri(Uri.parse(streamUrl)))

        playerController?.run {
            // The current playback is stopped before the media is replaced, and false keeps the
            // current item index and position instead of resetting them.
            stop()
            setMediaSources(listOf(hlsMediaSource), false)
        }
        // prepare is needed after stop and after new sources are set.
        playerController?.prepare()
    }

    override fun onSwitchLiveRoom(roomId: String?, lastRoomId: String?, lastHostAvatar: String?) {
        NavUtil.enterRoom(
            roomId = roomId,
            lastRoomId = lastRoomId,
            lastHostAvatar = lastHostAvatar
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        playerController?.release()
    }

    override fun onPause() {
        super.onPause()
        playerController?.pause()
    }

    override fun onResume() {
        super.onResume()
        playerController?.play()
    }

    /**
     * Left empty, so the player is neither paused nor released when the live ends.
     */
    override fun onLiveEnd() {
    }

    override fun onPausePlayer() {
        playerController?.pause()
    }

    override fun onResumePlayer() {
        playerController?.play()
    }

    override fun onPauseAudio() {
        // Muting through the volume keeps the video playing, and onResumeAudio restores full
        // volume with 1f.
        playerController?.volume = 0f
    }

    override fun onResumeAudio() {
        playerController?.volume = 1f
    }
}
