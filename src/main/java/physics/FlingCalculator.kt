package physics

import fling.FlingConstants
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.sign

/** The distance and duration of a fling at a given friction, for a screen of [density]. */
class FlingCalculator(@JvmField val friction: Float, density: Float) {
    class FlingInfo(@JvmField val initialVelocity: Float, @JvmField val distance: Float, @JvmField val duration: Long)

    /** Gravity (9.80665 m/s2) in pixels per second squared at this density, scaled by 0.84. */
    @JvmField
    val physicalCoefficient: Float = 9.80665f * 39.37f * density * 160f * 0.84f

    /** The log of the fling's deceleration for [velocity]. */
    fun splineDeceleration(velocity: Float): Double = ln(0.35f * abs(velocity) / (friction * physicalCoefficient).toDouble())

    fun flingInfo(velocity: Float): FlingInfo {
        val l = splineDeceleration(velocity)
        val rate = FlingConstants.decelerationRate
        val duration = (1000.0 * exp(l / (rate - 1.0))).toLong()
        val distance = (friction * physicalCoefficient * exp(rate / (rate - 1.0) * l)).toFloat()
        return FlingInfo(velocity, distance * sign(velocity), duration)
    }
}
