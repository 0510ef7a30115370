package app.chat2

import ui.compose.LoadingIndicator

/**
 * Decompiled copies of library internals that the shrinker had merged into ChatScreen, moved out
 * of it: kind 23 sets a minified library flag, kind 24 is a pull-to-refresh indicator's offset
 * (Compose, on minified names). The libraries hold their own, and nothing in the app constructs
 * these kinds.
 */
class ChatScreenLibraryCopies(@JvmField val classId: Int, @JvmField val target: Any?) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        val obj2 = target
        when (classId) {
            23 -> {
                (obj2 as k9.d_2).k = true
            }
            24 -> {
                val offsetModifierState = obj2 as u0.j_2
                val density = obj as e3.c
                // The value from the state is bounded to 0..1 before use.
                val fraction = com.bumptech.glide.d_2.B((offsetModifierState as u0.m_2).a(), 0.0f, 1.0f)
                // A fraction at or below 0 gives no offset. Otherwise the offset is the negated
                // size scaled by what is left, so 0.25 with a size of 40 gives -30 before
                // yt.a_2.L.
                val offsetY = if (fraction <= 0.0f) 0 else yt.a_2.L((1.0f - fraction) * -density.V(LoadingIndicator.sizeLarge))
                // x is always 0 in the high 32 bits. y sits in the low 32 bits, masked so a
                // negative offset cannot spill into the x half.
                return e3.j_2((0L shl 32) or (offsetY.toLong() and 0xffffffffL))
            }
        }
        return Unit
    }
}
