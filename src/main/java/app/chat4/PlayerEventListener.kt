/*
 * Tracks one ExoPlayer that plays the voice message at a given list index, and reports its state
 * to the conversation fragment. When playback starts, that index is marked as playing and stored
 * as the playing position. On an error or at the end, the mark is cleared, the fragment resumes
 * audio, and the listener detaches from the player.
 */
package app.chat4

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.ui2.LogHolder
import app.ui2.ToastUtils

class PlayerEventListener(
    val controller: ConversationFragment,
    val index: Int,
    val player: ExoPlayer
) : Player.Listener {

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // Only the start is handled here, so a false value leaves the mark set until an error or
        // the end arrives.
        if (isPlaying) {
            val activityChat5 = controller
            val i = index
            activityChat5.setVoicePlaying(i, true)
            activityChat5.playingPosition = i
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        LogHolder.callbackHub.log(error.message)
        ToastUtils.showToastText("\u64ad\u653e\u51fa\u9519")
        val activityChat5 = controller
        val i = index
        activityChat5.setVoicePlaying(i, false)
        // -1 marks that nothing is playing; it is set before the room audio paused for this voice
        // message resumes.
        activityChat5.playingPosition = -1
        activityChat5.resumeAudioPlayback()
        // Once detached, later events from this player no longer update this index.
        player.removeListener(this)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // 4: playback has ended
        if (playbackState == 4) {
            val activityChat5 = controller
            val i = index
            activityChat5.setVoicePlaying(i, false)
            activityChat5.playingPosition = -1
            activityChat5.resumeAudioPlayback()
            player.removeListener(this)
        }
    }
}
