package snapping

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay as decay
import androidx.compose.foundation.gestures.ScrollScope
import kotlin.math.abs

/**
 * Scrolls [scope] by a decay animation from [state] until it reaches [targetOffset] (the last
 * step stops exactly there) or the scroll stops consuming. Returns the offset left unscrolled.
 */
suspend fun animateDecay(
    scope: ScrollScope,
    targetOffset: Float,
    state: AnimationState<Float, AnimationVector1D>,
    spec: DecayAnimationSpec<Float>,
    onAnimationStep: (Float) -> Unit,
): AnimationOutcome<Float, AnimationVector1D> {
    var previous = 0f

    fun AnimationScope<Float, AnimationVector1D>.step(delta: Float) {
        val consumed = scope.scrollBy(delta)
        onAnimationStep(consumed)
        if (abs(delta - consumed) > 0.5f) {
            cancelAnimation()
        }
    }

    state.decay(spec, state.velocity != 0f) {
        if (abs(value) >= abs(targetOffset)) {
            val last = if (targetOffset < 0f) maxOf(value, targetOffset) else minOf(value, targetOffset)
            step(last - previous)
            cancelAnimation()
            previous = last
        } else {
            step(value - previous)
            previous = value
        }
    }
    return AnimationOutcome(targetOffset - previous, state)
}
