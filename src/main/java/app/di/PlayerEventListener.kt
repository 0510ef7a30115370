/*
 * Listens to a Media3 player and acts on only two callbacks: each playback-state change logs at
 * info level and each player error logs at warn level, both through LogHolder.logger with no
 * arguments. Every other override has an empty body.
 */
package app.di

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
import app.ui2.LogHolder

/**
 * Player.Listener already has empty default bodies, so the empty overrides here act as if they
 * were absent; onLoadingChanged, onPlayerStateChanged, onCues(List) and the one-argument
 * onPositionDiscontinuity are deprecated forms in Media3.
 */
class PlayerEventListener : Player.Listener {
    override fun onAudioSessionIdChanged(audioSessionId: Int) {}

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}

    override fun onCues(cueGroup: CueGroup) {}

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}

    override fun onEvents(player: Player, events: Player.Events) {}

    override fun onIsLoadingChanged(isLoading: Boolean) {}

    override fun onIsPlayingChanged(isPlaying: Boolean) {}

    override fun onLoadingChanged(isLoading: Boolean) {}

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}

    override fun onMetadata(metadata: Metadata) {}

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}

    /**
     * Media3 passes one of Player.STATE_IDLE (1), STATE_BUFFERING (2), STATE_READY (3) or
     * STATE_ENDED (4), and each one is logged the same way; going from buffering to ready, for
     * example, gives two info lines.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        val logger = LogHolder.logger
        val arr = arrayOf<Any>()
        logger.logInfo(*arr)
    }

    override fun onPlaybackSuppressionReasonChanged(reason: Int) {}

    /**
     * Media3 reports errors that stop playback here, and the player is then in STATE_IDLE, so
     * onPlaybackStateChanged logs as well.
     */
    override fun onPlayerError(error: PlaybackException) {
        val logger = LogHolder.logger
        error.toString()
        val arr = arrayOf<Any>()
        logger.logWarn(*arr)
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {}

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}

    override fun onPositionDiscontinuity(reason: Int) {}

    override fun onRenderedFirstFrame() {}

    override fun onRepeatModeChanged(repeatMode: Int) {}

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}

    override fun onSurfaceSizeChanged(width: Int, height: Int) {}

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {}

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}

    override fun onTracksChanged(tracks: Tracks) {}

    override fun onVideoSizeChanged(videoSize: VideoSize) {}

    override fun onVolumeChanged(volume: Float) {}

    override fun onCues(cues: List<Cue>) {}

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int,
    ) {}
}
