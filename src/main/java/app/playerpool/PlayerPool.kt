package app.playerpool

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer

/**
 * The ExoPlayers that a list's video items share: each item key holds one player from acquire
 * until it releases it, and at most maxPlayers are held at once (past that, the player held
 * longest is taken back). Released players wait, stopped, for the next acquire.
 */
class PlayerPool(context: Context, private val maxPlayers: Int) {
    private val appContext = context.applicationContext
    private val held = LinkedHashMap<Int, ExoPlayer>()
    private val idle = ArrayDeque<ExoPlayer>()
    private var volume = 1f

    /** The player of key, prepared with item. */
    fun acquire(key: Int, item: MediaItem): ExoPlayer {
        val player = held[key] ?: (idle.removeFirstOrNull() ?: takeBackOrCreate()).also { held[key] = it }
        if (player.currentMediaItem != item) {
            player.setMediaItem(item)
            player.prepare()
        }
        return player
    }

    /** Hands key's player to [onPlayer], which sets its media item (holders that bind later). */
    fun acquire(key: Int, onPlayer: (ExoPlayer) -> Unit) {
        onPlayer(held[key] ?: (idle.removeFirstOrNull() ?: takeBackOrCreate()).also { held[key] = it })
    }

    private fun takeBackOrCreate(): ExoPlayer {
        if (held.size < maxPlayers) {
            return ExoPlayer.Builder(appContext).build().also { it.volume = volume }
        }
        val oldest = held.keys.first()
        return held.remove(oldest)!!.also {
            it.stop()
            it.clearMediaItems()
        }
    }

    /** Gives key's player back to the pool, stopped. */
    fun release(key: Int) {
        held.remove(key)?.let {
            it.stop()
            it.clearMediaItems()
            idle.addLast(it)
        }
    }

    /** The same as release(key): [player] is the one key holds, given back with it. */
    fun release(key: Int, player: ExoPlayer?) {
        release(key)
    }

    /** Plays or pauses a player of the pool (null: nothing to do). */
    fun setPlaying(player: ExoPlayer?, playing: Boolean) {
        player?.playWhenReady = playing
    }

    /** Auto play switched off pauses the players held now; switched on, items start as they are shown. */
    fun setAutoPlay(autoPlay: Boolean) {
        if (!autoPlay) held.values.forEach { it.playWhenReady = false }
    }

    /** Mutes or unmutes every player of the pool, and those it makes later. */
    fun setMuted(muted: Boolean) {
        volume = if (muted) 0f else 1f
        (held.values + idle).forEach { it.volume = volume }
    }

    /** Frees every player, held or idle (the list is gone). */
    fun release() {
        (held.values + idle).forEach { it.release() }
        held.clear()
        idle.clear()
    }
}
