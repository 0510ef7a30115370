package app.ui

import java.util.concurrent.CancellationException

/**
 * Decompiled copies of library internals that the shrinker had merged into ActionDispatcher
 * (Compose runtime's recomposer shutdown and scope helpers, Room's database setup), moved out of it:
 * the served libraries hold their own, and nothing in the app constructs these kinds.
 */
class ActionDispatcherLibraryCopies(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : Function1<Any?, Any?> {
    /**
     * Each branch casts target and value to the types that kind expects. Kind 8 returns a result;
     * the others return Unit.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            4 -> (target as androidx.compose.runtime.a0_2).y(value)
            5 -> {
                val composer = target as androidx.compose.runtime.c2_2
                // The incoming throwable, possibly null, becomes the cause of a
                // CancellationException, so the original failure stays reachable.
                val composer2 = value as Throwable?
                val composer3 =
                    CancellationException("Recomposer effect job completed")
                composer3.initCause(composer2)
                // State is read and changed under the lock on composer.b, so the check of
                // composer.c and the state change happen as one step.
                synchronized(composer.b) {
                    val state4 = composer.c
                    // With c present, the state becomes ShuttingDown and c is cancelled with the
                    // exception; the last step runs once c completes. Without it, the exception is
                    // kept in d and the state goes straight to ShutDown.
                    if (state4 != null) {
                        composer.t.value = androidx.compose.runtime.y1_2.ShuttingDown
                        state4.a(composer3)
                        composer.q = null
                        state4.s(SwitchLambdaLibraryCopies(3, composer, composer2))
                    } else {
                        composer.d = composer3
                        composer.t.value = androidx.compose.runtime.y1_2.ShutDown
                    }
                }
            }
            6 -> {
                val set = target as u.h0_2
                // Only values of type g1.x_2 get i(4) before being added; every value is added
                // either way.
                if (value is g1.x_2) {
                    value.i(4)
                }
                set.a(value)
            }
            7 -> {
                val db = target as androidx.room.k0_2
                db.g = value as h8.a_2
            }
            8 -> {
                val database = target as androidx.room.u0_2
                return database.createOpenHelper(value as androidx.room.c)
            }
        }
        return Unit
    }
}
