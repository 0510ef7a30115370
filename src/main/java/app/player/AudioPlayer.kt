package app.player

import android.media.MediaPlayer

/** The audio of the live room shown in the floating window, played on one MediaPlayer. */
class AudioPlayer(private val mediaPlayer: MediaPlayer = MediaPlayer()) {
    /** Stops playback and frees the player; the player is not used again. */
    fun release() {
        mediaPlayer.release()
    }
}
