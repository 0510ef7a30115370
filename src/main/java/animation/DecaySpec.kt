package animation

/** The animation of one float from a start to an end value with an initial velocity (times in nanoseconds). */
interface DecaySpec {
    fun durationNanos(initialValue: Float, targetValue: Float, initialVelocity: Float): Long

    fun endVelocity(initialValue: Float, targetValue: Float, initialVelocity: Float): Float

    fun velocityAt(initialValue: Float, targetValue: Float, initialVelocity: Float, playTimeNanos: Long): Float

    fun valueAt(initialValue: Float, targetValue: Float, initialVelocity: Float, playTimeNanos: Long): Float
}
