package app.blacklist

import androidx.room.i1_2
import h2.f_2
import platform.ui.bindings.h1_2
import platform.ui.bindings.x2_2
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.t_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Decompiled copies of library internals that the shrinker had merged into StateMachineLambda
 * (Compose foundation's long-press, gesture and frame loops, a kotlinx.coroutines await), moved out
 * of it: the served libraries hold their own, and nothing in the app constructs these kinds.
 */
internal class StateMachineLambdaLibraryCopies(
    private val caseIndex: Int,
    private val captured: Any?,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(p1: CoroutineScope): Any? {
        when (caseIndex) {
            16 -> {
                val item = captured as y.v_2
                // Wait for the long press timeout of the current view configuration
                val delayMillis = (f_2.i(item, h1_2.s) as x2_2).b()
                delay(delayMillis)
                item.H?.invoke()
                return Unit
            }
            17 -> {
                val first = t_2()
                val second = t_2()
                val third = t_2()
                val node = captured as y.w_2
                node.o.a.collect(i1_2(first, second, third, node, 4))
            }
            18 -> {
                sb.a_2.h(captured as y.a0_2, null)
                return Unit
            }
            19 -> {
                val state = captured as y.s0_2
                state.y_3?.e()

                // Loops until the coroutine is cancelled; no branch leaves it.
                while (true) {
                    if (state.t != null) {
                        // Run on the next frame, then notify the pending task
                        androidx.compose.runtime.b0_2.u(coroutineContext)
                            .v(androidx.compose.runtime.e1_2(y.k_2.i))
                        (state.t as y.e1_2?)?.d()
                    }
                    state.y_3?.e()
                }
            }
            20 -> {
                return (captured as gu.q_2).t()
            }
        }
        return Unit
    }
}
