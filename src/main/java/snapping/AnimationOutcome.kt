package snapping

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector

/** The end of an approach: the offset still to scroll and the animation's last state. */
class AnimationOutcome<T, V : AnimationVector>(
    @JvmField val remainingOffset: T,
    @JvmField val currentAnimationState: AnimationState<T, V>,
)
