/*
 * Tears down a pooled ExoPlayer when a player composable's DisposableEffect leaves composition,
 * using refs and states shared with that effect.
 */
package app.post.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import kotlin.jvm.internal.Ref
import app.playerpool.PlayerPool

class PlayerDisposer(
    private val disposed: Ref.BooleanRef,
    private val playerPool: PlayerPool?,
    private val index: Int,
    private val playerRef: Ref.ObjectRef<ExoPlayer?>,
    private val viewState: MutableState<PlayerView?>,
    private val playerState: MutableState<Any?>,
    private val kind: Int,
) : DisposableEffectResult {
    // Detaches the view from its player and hands the player back to the pool.
    override fun dispose() {
        // Both branches run the same steps, so kind does not change behaviour.
        when (kind) {
        0 -> {
            // Set first so code sharing this BooleanRef sees the teardown.
            disposed.element = true
            viewState.value?.setPlayer(null)
            // A null pool skips the release, and index identifies the slot being returned.
            playerPool?.release(index, playerRef.element)
            // Clearing the state lets readers recompose without a player.
            playerState.value = null
        }
        else -> {
            disposed.element = true
            viewState.value?.setPlayer(null)
            playerPool?.release(index, playerRef.element)
            playerState.value = null
        }
        }
    }
}
