package androidx.compose.foundation.lazy.layout

/** The scroll delta (in dp) above which the delta between layout passes is animated away. */
object q0_2 {
    @JvmField
    val a: Float = 1f
}
