/*
 * Handles flings for a scrollable. fling forwards to flingInternal, which runs animateScroll and
 * reports leftover velocity only when some offset went unconsumed. animateScroll runs under
 * scrollMutex and calls the companion flingWithVelocity, passing a ScrollDeltaCallback that
 * subtracts each dispatched delta from a running remainder. flingWithVelocity chooses a decay
 * adapter or a fixed-spec adapter, depending on whether the decay alone reaches the offset.
 * Equality and hashing use the three constructor values.
 */
package animation.scroll

import app.adapter.MultiAdapterLibraryCopies
import anim.AnimationOps
import anim.ChatRepository
import anim.FloatVector
import anim.ObserverBatch
import anim.OrderAndPayTask
import gesture.FlingDefaults
import gesture.FlingHandler
import gesture.FlingScope
import androidx.compose.foundation.gestures.ScrollScope
import app.ixnonor.ui.IxnoNorBinding
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.withContext
import app.host.TraceLogger
import video.VideoStartListener

class ScrollableFlingState(
    val scope: VideoStartListener,
    val scrollLogic: ObserverBatch,
    val flingSpec: ChatRepository,
) : FlingHandler {
    /**
     * Passed to withContext, so each animateScroll body runs with this coroutine context.
     */
    private val scrollMutex = androidx.compose.foundation.gestures.a_2.b

    override suspend fun fling(flingScope: FlingScope, initialVelocity: Float): Float =
        flingInternal(flingScope, initialVelocity, FlingDefaults.onRemainingDistance)

    override suspend fun flingInternal(
        scrollScope: ScrollScope,
        startVelocity: Float,
        onUpdate: (Float) -> Unit
    ): Float {
        val animationResult = animateScroll(scrollScope, startVelocity, onUpdate)
        // A fully consumed fling returns 0, so no leftover velocity is passed on.
        return if (animationResult.remainingOffset != 0f) {
            (animationResult.currentAnimationState.velocity as Number).toFloat()
        } else {
            0f
        }
    }

    suspend fun animateScroll(
        scrollScope: ScrollScope, velocity: Float,
        onUpdate: (Float) -> Unit
    ): FlingResult {
        val result = withContext(scrollMutex) {
            // Starts at velocity and shrinks by each delta: starting at 300, deltas of 120 and 100
            // report 180 and then 80, and the result holds 80.
            val remaining = Ref.FloatRef()
            remaining.element = velocity
            // The velocity serves as both the distance to cover and the starting speed.
            val state = flingWithVelocity(
                this@ScrollableFlingState,
                scrollScope,
                velocity,
                velocity,
                ScrollDeltaCallback(remaining, onUpdate),
            )
            FlingResult(remaining.element, state)
        }
        // Sent after the locked block ends, whether or not offset remained, to report that nothing
        // is left.
        onUpdate(0f)
        return result
    }

    override fun equals(other: Any?) = other is ScrollableFlingState &&
            other.flingSpec == flingSpec &&
            other.scrollLogic == scrollLogic &&
            other.scope == scope

    /**
     * Combines the same three fields that equals compares, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = flingSpec.hashCode()
        result = 31 * result + scrollLogic.hashCode()
        result = 31 * result + scope.hashCode()
        return result
    }

    companion object {
        suspend fun flingWithVelocity(
            flingState: ScrollableFlingState,
            scrollScope: ScrollScope,
            offset: Float,
            velocity: Float,
            onDelta: ScrollDeltaCallback,
        ): OrderAndPayTask {
            // With no distance or no speed, no animation runs and a state is built directly from
            // the inputs.
            if (abs(offset) == 0f || abs(velocity) == 0f) {
                return AnimationOps.createState(offset, velocity, 28)
            }
            val scrollLogic = flingState.scrollLogic
            // Decay is used when it reaches at least the requested offset, otherwise the fixed animation
            val decayTarget = (IxnoNorBinding(scrollLogic.animationSpec).computeTarget(
                FloatVector(0f),
                FloatVector(velocity),
            ) as FloatVector).value
            // If the decay would travel 250 for an offset of 200, TraceLogger over scrollLogic is
            // used; if it would travel 150, MultiAdapterLibraryCopies with flingSpec is used.
            val adapter = if (abs(decayTarget) >= abs(offset)) {
                TraceLogger(scrollLogic)
            } else {
                MultiAdapterLibraryCopies(9, flingState.flingSpec)
            }
            // Only the animation state is kept, because the remaining offset is already tracked
            // through onDelta.
            return (adapter.animateValue(
                scrollScope,
                offset,
                velocity,
                onDelta,
            ) as FlingResult).currentAnimationState
        }
    }
}
