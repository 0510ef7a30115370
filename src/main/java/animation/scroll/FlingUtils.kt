/*
 * Runs scroll flings by driving a Float animation and sending each frame's change in value to
 * ScrollScope.scrollBy. flingAnimate uses a decay and stops once the value reaches targetOffset.
 * flingWithDecayAndVelocity animates toward targetOffset with a spec and caps each frame at
 * maxValue. Both keep the distance already sent in a Ref.FloatRef that the per-frame block
 * captures. Both cancel the animation when the scroller takes less than it was given, and return a
 * FlingResult holding the unconsumed remainder.
 */
package animation.scroll

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.copy
import androidx.compose.foundation.gestures.ScrollScope
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.math.abs

object FlingUtils {
    val DefaultMaxDelta = 400f

    suspend fun flingAnimate(
        scrollScope: ScrollScope,
        targetOffset: Float,
        state: AnimationState<Float, AnimationVector1D>,
        decaySpec: DecayAnimationSpec<Float>,
        onUpdate: (Float) -> Unit
    ): FlingResult {
        // Holds the animated value already sent to the scroller, so each frame sends only the
        // increment; frames at 10 then 25 send 10 then 15.
        val consumedRef = Ref.FloatRef()
        // The flag passed here is true only when the state still carries velocity.
        state.animateDecay(
            decaySpec,
            (state.velocity as Number).toFloat() != 0f
        ) {
            val animationScope = this
            val delta = animationScope.value
            // The check compares magnitudes only. Example: with a target of 100, 90 already sent
            // and a frame value of 104, the value is clamped to 100, 10 is sent and the animation
            // is cancelled.
            if (abs(delta) >= abs(targetOffset)) {
                val clampedTarget = clampToTarget(delta, targetOffset)
                dispatchScrollDelta(animationScope, scrollScope, onUpdate, clampedTarget - consumedRef.element)
                animationScope.cancelAnimation()
                // Setting this to the clamped target makes the returned remainder zero once the
                // target is reached.
                consumedRef.element = clampedTarget
            } else {
                dispatchScrollDelta(animationScope, scrollScope, onUpdate, delta - consumedRef.element)
                consumedRef.element = delta
            }
        }
        // Remainder is target minus what was sent; a decay that stops at 60 for a target of 100
        // leaves 40.
        return FlingResult(targetOffset - consumedRef.element, state)
    }

    /**
     * Scrolls by delta and reports the amount consumed to onUpdate. It cancels the animation when
     * the scroll itself is cancelled or when more than half a pixel is left unconsumed; a delta of
     * 12 with 3 consumed leaves 9 and cancels.
     */
    fun dispatchScrollDelta(
        animationScope: AnimationScope<Float, AnimationVector1D>,
        scrollScope: ScrollScope,
        onUpdate: (Float) -> Unit,
        delta: Float
    ) {
        // A cancelled scroll counts as zero consumed, so onUpdate still runs once with 0.
        val consumed = try {
            scrollScope.scrollBy(delta)
        } catch (e: CancellationException) {
            animationScope.cancelAnimation()
            0f
        }
        onUpdate(consumed)
        if (abs(delta - consumed) > 0.5f) animationScope.cancelAnimation()
    }

    suspend fun flingWithDecayAndVelocity(
        scrollScope: ScrollScope,
        targetOffset: Float,
        maxValue: Float,
        state: AnimationState<Float, AnimationVector1D>,
        animationSpec: AnimationSpec<Float>,
        onUpdate: (Float) -> Unit
    ): FlingResult {
        val consumedRef = Ref.FloatRef()
        // Captured before the animation changes the state's velocity; it later bounds the velocity
        // that is handed on.
        val initialVelocity = (state.velocity as Number).toFloat()
        val velocity = (state.velocity as Number).toFloat()
        state.animateTo(
            targetOffset,
            animationSpec,
            velocity != 0f
        ) {
            val animationScope = this
            val current = animationScope.value
            // Caps the frame at maxValue; with a maxValue of 80 and a frame at 85, clamped is 80,
            // and the mismatch with the frame value cancels below.
            val clamped = clampToTarget(current, maxValue)
            val delta = clamped - consumedRef.element
            val consumed = try {
                scrollScope.scrollBy(delta)
            } catch (e: CancellationException) {
                animationScope.cancelAnimation()
                0f
            }
            onUpdate(consumed)
            if (abs(delta - consumed) > 0.5f ||
                clamped != animationScope.value
            ) {
                animationScope.cancelAnimation()
            }
            // Unlike flingAnimate, this adds what the scroller actually took rather than the
            // animated value, so a partial scroll lowers the returned remainder.
            consumedRef.element += consumed
        }
        // Keeps the final velocity from passing the initial one in its direction; starting at 500
        // and ending at 620 gives 500, and a zero start gives 0.
        val clampedStart = clampToTarget((state.velocity as Number).toFloat(), initialVelocity)
        // The state is copied with its value reset to 0, so any follow-up animation counts offset
        // from zero again.
        return FlingResult(
            targetOffset - consumedRef.element,
            state.copy(value = 0f, velocity = clampedStart),
        )
    }

    /** Caps [value] at [target] in the direction of [target]; a zero target yields zero. */
    fun clampToTarget(value: Float, target: Float): Float {
        if (target == 0f) return 0f
        // With a target of -50, a value of -70 becomes -50, while 30 passes through unchanged,
        // because only the side beyond the target is capped.
        val clamped = if (target > 0f) value > target else value < target
        return if (clamped) target else value
    }
}
