/*
 * Packs two single-argument callbacks into one class, and kind picks which one runs. Kind 0 moves
 * a ScrollAnimator toward ScrollAnimator.TARGET by one frame's worth of nanoseconds and passes the
 * change to a callback. Kind 1 draws the node's content and then a shape shifted sideways by
 * factor and rotated 45 degrees. Each constructor fills state and target with exactly the types
 * its branch casts back, so a constructor and its branch must stay matched.
 */
package app.border

import anim.DrawHelpers
import anim.FloatVector
import drawctx.DrawingContext
import graphics.PaintStyle
import graphics.PathShape
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToLong
import node.NodeDrawScope
import transform.TransformHelper

class DispatchingLambda1 : Lambda<Any?>, (Any?) -> Any? {

    /**
     * Kind 0 runs the scroll step. Kind 1, and any other value, falls into the drawing branch.
     */
    @JvmField
    val kind: Int

    @JvmField
    val factor: Float

    /**
     * Holds the ScrollAnimator for kind 0 or the PathShape for kind 1. Target holds the delta
     * callback or the PaintStyle.
     */
    @JvmField
    val state: Any?

    @JvmField
    val target: Any?

    constructor(factor: Float, color: PathShape, modifiers: PaintStyle) : super(1) {
        kind = 1
        this.factor = factor
        state = color
        target = modifiers
    }

    constructor(listState: ScrollAnimator, factor: Float, onDelta: (Any?) -> Any?) : super(1) {
        kind = 0
        state = listState
        this.factor = factor
        target = onDelta
    }

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val nowNanos = (p1 as Number).toLong()
            val listState = state as ScrollAnimator
            // The first frame only records its timestamp, so its elapsed time is zero and the
            // value starts where it already is.
            if (listState.lastFrameNanos == Long.MIN_VALUE) {
                listState.lastFrameNanos = nowNanos
            }
            val currentValue = listState.value
            val currentVelocity = FloatVector(currentValue)
            val threshold = ScrollAnimator.TARGET
            val factor = this.factor
            // With factor 0 the play time is the spec's full duration, so the value jumps to its
            // end. Otherwise the elapsed nanoseconds are divided by factor, so 16,000,000 ns at
            // factor 2 gives 8,000,000.
            val playtimeMillisItems = if (factor == 0f) {
                listState.spec.durationNanos(FloatVector(currentValue), threshold, listState.velocity)
            } else {
                ((nowNanos - listState.lastFrameNanos) / factor).roundToLong()
            }
            // Value and velocity are read at the same play time, starting from the current value
            // and velocity. Each frame therefore restarts the spec from where the previous frame
            // ended.
            val value = (listState.spec.valueAt(
                playtimeMillisItems, currentVelocity, threshold, listState.velocity
            ) as FloatVector).value
            listState.velocity = listState.spec.velocityAt(
                playtimeMillisItems, currentVelocity, threshold, listState.velocity
            ) as FloatVector
            listState.lastFrameNanos = nowNanos
            // The delta is the old value minus the new one, so moving from 10 to 7 passes 3. The
            // new value is stored before the callback runs.
            val delta = listState.value - value
            listState.value = value
            @Suppress("UNCHECKED_CAST")
            (target as (Any?) -> Any?)(delta)
            Unit
        }
        else -> {
            val geometry = p1 as NodeDrawScope
            // The content is drawn first, so the rotated shape lands on top of it.
            geometry.drawContent()
            val rotation = factor
            val color = state as PathShape
            val modifiers = target as PaintStyle
            val canvasScope = geometry.canvasScope
            val context = canvasScope.context
            val previousSize = context.size()
            // The save is paired with DrawHelpers.restore in finally, so the translation and
            // rotation do not leak into later drawing even if drawShape throws.
            context.canvas().save()
            try {
                val transform = context.transform as TransformHelper
                transform.translate(rotation, 0.0f)
                val canvas = (transform.context as DrawingContext).canvas()
                // Rotate by 45 degrees around a pivot at the origin
                val pivotXBits = (0L shr 32).toInt()
                val pivotX = Float.fromBits(pivotXBits)
                val pivotYBits = (0L and 0xffffffffL).toInt()
                canvas.translate(pivotX, Float.fromBits(pivotYBits))
                canvas.rotate(45.0f)
                canvas.translate(-Float.fromBits(pivotXBits), -Float.fromBits(pivotYBits))
                canvasScope.drawShape(color, modifiers)
            } finally {
                DrawHelpers.restore(context, previousSize)
            }
            Unit
        }
    }
}
