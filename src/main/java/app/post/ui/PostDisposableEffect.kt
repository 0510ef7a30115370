/*
 * Adapts a PlayerPool registration to Compose's DisposableEffect by pairing a PlayerAttacher with
 * a PlayerDisposer for the same id.
 */
package app.post.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import media.MediaItems
import app.playerpool.PlayerPool

/** Registers a listener for [id] on the pool while the effect is active and returns the matching disposer. */
class PostDisposableEffect(
    private val listener: PlayerPool?,
    private val id: Int,
    private val host: MediaItems,
    private val stateA: MutableState<Any?>,
    private val stateB: MutableState<Any?>,
    private val kind: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Fresh per effect run and passed by reference to both the attacher and the disposer, so
        // the two work on the same holder and release flag.
        val holder = Ref.ObjectRef<Any?>()
        val released = Ref.BooleanRef()
        // With a null pool nothing is registered, but a disposer is still returned because the
        // effect must yield a DisposableEffectResult.
        listener?.register(
            id,
            PlayerAttacher(holder, listener, id, released, host, stateA, stateB, kind),
        )
        return PlayerDisposer(holder, listener, id, released, stateA, stateB, kind)
    }
}
