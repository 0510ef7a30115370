package androidx.compose.foundation.lazy.layout

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring
import app.host.TraceLogger
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The animation of the scroll delta between layout passes held by [owner] back to 0: kind 0
 * continues a running animation, kind 1 starts one from the new delta.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "UNUSED_ANONYMOUS_PARAMETER")
fun animateScrollDeltaToZero(owner: TraceLogger, completion: Continuation<*>?, kind: Int): suspend CoroutineScope.() -> Unit = {
    val state = owner.delegate as AnimationState<Float, AnimationVector1D>
    state.animateTo(
        0f,
        spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = 0.5f),
        sequentialAnimation = true,
    )
}
