package fling

import kotlin.math.ln

object FlingConstants {
    /** The deceleration rate of a fling, ln(0.78) / ln(0.9). */
    @JvmField
    val decelerationRate: Double = ln(0.78) / ln(0.9)
}
