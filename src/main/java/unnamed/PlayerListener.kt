/*
 * Routes media3 player callbacks to one of several owners, chosen by kind. Only the playing-state,
 * playback-state, error and first-frame callbacks do anything; every other override has an empty
 * body. Kind 1 drives an AudioView's button, animation and progress coroutine. Kind 0 stops the
 * fragment's loading spinner. Kind 2 forwards errors and the first frame to the live-room
 * activity, and any other kind releases the ExoPlayer on error. Each callback casts target without
 * a check, so kind and target's type must match or a ClassCastException is thrown.
 */
package unnamed

import android.graphics.drawable.AnimationDrawable
import android.widget.ImageButton
import android.widget.ImageView
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.media3.exoplayer.ExoPlayer
import com.welvidor.ivp.core.R
import com.welvidor.natives.ivp.chatroom.ExoLiveRoomActivity
import com.welvidor.natives.ivp.common.widget.AudioView
import app.ui2.CommonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.ui2.LogHolder
import app.ui2.ToastUtils
import app.ui2.ViewCoroutineScope

/**
 * Player listener shared by several owners; [kind] selects the owner held in [target]:
 * 0 a [VideoPlayFragment], 1 an [AudioView], 2 an [ExoLiveRoomActivity], otherwise an [ExoPlayer].
 */
class PlayerListener(@JvmField val kind: Int, @JvmField val target: Any) : Player.Listener {

    override fun onAudioSessionIdChanged(audioSessionId: Int) {
    }

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
    }

    override fun onCues(cueGroup: CueGroup) {
    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
    }

    override fun onEvents(player: Player, events: Player.Events) {
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // Only kind 1 reacts here; kind 0 does nothing and every other kind returns at once.
        when (kind) {
            0 -> {
            }
            1 -> {
                val audioView = target as AudioView
                if (isPlaying) {
                    // On start the play button shows pauseIcon and the playAnim frame animation
                    // starts; playAnim's background must be an AnimationDrawable or the cast
                    // throws.
                    val binding = audioView.audioViewBinding
                    (binding.playButton as ImageButton).background =
                        audioView.context.getDrawable(audioView.pauseIcon)
                    ((binding.playAnim as ImageView).background as AnimationDrawable).start()
                    // Cancels the earlier progress job first, so repeated isPlaying=true events
                    // never leave two updateProgress coroutines running.
                    audioView.audioPlayerWeakHandle?.cancel(null)
                    // Reuse the scope stored on the view, or create one bound to its attach state
                    var scope = audioView.getTag(R.string.view_coroutine_scope) as? CoroutineScope
                    if (scope == null) {
                        val viewCoroutineScope = ViewCoroutineScope()
                        scope = viewCoroutineScope
                        // The listener and tag are set only while the view is attached. A detached
                        // view gets a scope that is cancelled at once and is not stored, so a
                        // coroutine launched in it is cancelled before its body runs, and the next
                        // call creates a fresh scope.
                        if (audioView.isAttachedToWindow) {
                            audioView.addOnAttachStateChangeListener(viewCoroutineScope)
                            audioView.setTag(R.string.view_coroutine_scope, scope)
                        } else {
                            scope.cancel(null)
                        }
                    }
                    // The job is kept on the view so the next play event can cancel it.
                    audioView.audioPlayerWeakHandle = scope.launch {
                        audioView.updateProgress()
                    }
                    audioView.onPlaying?.invoke(true)
                } else {
                    // Any change that clears isPlaying, such as a pause, a stop or a buffering
                    // stall, resets the view.
                    audioView.resetPlayState()
                }
            }
            else -> return
        }
    }

    override fun onLoadingChanged(isLoading: Boolean) {
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
    }

    override fun onMetadata(metadata: Metadata) {
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // Only kinds 0 and 1 react to state changes.
        when (kind) {
            0 -> {
                val videoPlayFragment = target as VideoPlayFragment
                // The spinner stops on STATE_READY, and nothing in this listener restarts it on
                // later buffering. The safe call skips the stop after onDestroyView has cleared
                // the drawable.
                if (playbackState == Player.STATE_READY) {
                    videoPlayFragment.loadingDrawable?.stop()
                }
                LogHolder.logger.logInfo()
            }
            1 -> {
                val audioView = target as AudioView
                // At the end the UI is reset, and the player is rewound to 0 and paused, so the
                // next play starts from the beginning.
                if (playbackState == Player.STATE_ENDED) {
                    audioView.resetPlayState()
                    audioView.audioPlayer?.seekTo(0L)
                    audioView.audioPlayer?.pause()
                }
            }
            else -> return
        }
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
    }

    override fun onPlayerError(error: PlaybackException) {
        // Kind 0 only logs. Kind 1 logs, shows a toast, resets and releases its player. Kind 2
        // passes the possibly null message to the activity. Any other kind releases the ExoPlayer
        // held in target and then calls releaseLiveWindow.
        when (kind) {
            0 -> {
                LogHolder.logger.logWarn()
            }
            1 -> {
                val audioView = target as AudioView
                LogHolder.logger.logWarn()
                ToastUtils.showToastText("播放出错")
                audioView.resetPlayState()
                audioView.releasePlayer()
            }
            2 -> {
                (target as ExoLiveRoomActivity).onPlayError(error.message)
            }
            else -> {
                (target as ExoPlayer).release()
                CommonUtils.releaseLiveWindow()
            }
        }
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    }

    override fun onPositionDiscontinuity(reason: Int) {
    }

    override fun onRenderedFirstFrame() {
        // Only kind 2 acts on the first rendered frame.
        when (kind) {
            0, 1 -> {
            }
            2 -> (target as ExoLiveRoomActivity).onGetFirstFrame()
            else -> return
        }
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
    }

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
    }

    override fun onTracksChanged(tracks: Tracks) {
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
    }

    override fun onVolumeChanged(volume: Float) {
    }

    override fun onCues(cues: List<Cue>) {
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
    }
}
