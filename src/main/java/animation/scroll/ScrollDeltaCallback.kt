package animation.scroll

import kotlin.jvm.internal.Ref

/** Subtracts each delta from the remaining offset and reports what is left. */
class ScrollDeltaCallback(
    private val offsetRef: Ref.FloatRef,
    private val onDelta: (Float) -> Unit
) : Function1<Float, Unit> {
    override fun invoke(delta: Float) {
        // Each delta shrinks the offset, e.g. 100 minus 30 reports 70.
        offsetRef.element -= delta
        onDelta(offsetRef.element)
    }
}
