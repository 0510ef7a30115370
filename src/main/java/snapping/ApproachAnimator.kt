package snapping

import androidx.compose.animation.core.AnimationVector
import androidx.compose.foundation.gestures.ScrollScope

/**
 * Runs the approach part of a snapping fling: it scrolls towards [offset] starting at
 * [velocity], reporting each consumed step, and returns what is left.
 */
interface ApproachAnimator<T, V : AnimationVector> {
    suspend fun animateValue(
        scope: ScrollScope,
        offset: Float,
        velocity: Float,
        onAnimationStep: (Float) -> Unit
    ): AnimationOutcome<T, V>
}
