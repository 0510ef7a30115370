package androidx.compose.foundation.lazy.layout

/** The scroll delta (in dp) above which the delta between layout passes is animated away. */
object ScrollAnimationThreshold {
    @JvmField
    val deltaDp: Float = 1f
}
