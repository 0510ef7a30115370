@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.rebate

import android.view.View
import androidx.compose.ui.R
import androidx.compose.ui.window.PopupLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

/**
 * Decompiled copies of library internals that the shrinker had merged into GiftSuspendLambda as kinds
 * 3, 5, 6, 7, 9, 10, 21, 22 and 24 (Coil's image execution and its painter's request update, Compose's
 * recomposer and window-recomposer jobs, popup position polling and material steps, kotlinx.coroutines'
 * channel-flow collection), moved out of it: the served libraries hold their own, and nothing in the
 * app constructs these kinds.
 */
internal class GiftSuspendLambdaLibraryCopies(
    private val kind: Int,
    private val capture: Any?,
    private val receiver: Any?
) : suspend (Any?) -> Any? {

    override suspend fun invoke(argument: Any?): Any? {
        when (this.kind) {
            3 -> {
                return h9.g_2.a(this.capture as h9.g_2, this.receiver as s9.i_2, 1)
            }
            5 -> {
                a0.n2_2.c(this.capture as b2.z_2, i0.g_2(0, this.receiver as i0.b0_2, null))
                return Unit
            }
            6 -> {
                val scope = argument as i2.u1_2
                val owner = this.receiver as i2.n0_2
                // The continuation is typed Nothing, so this block can only end by cancellation or
                // an exception; the handler registered below runs on cancellation.
                suspendCancellableCoroutine<Nothing> { continuation ->
                    val holder = owner.b
                    val current = holder.a
                    current.a()
                    holder.b.set(x2.c0_2(holder, current))
                    continuation.invokeOnCancellation(a0.a_2(19, scope, owner))
                }
            }
            7 -> {
                val recomposer = this.capture as androidx.compose.runtime.c2_2
                val view = this.receiver as View
                try {
                    ju.n_2.p(recomposer.t, androidx.compose.runtime.z1_2(2, 0, null))
                } finally {
                    // The tag is cleared only if the view still points at this recomposer, so a
                    // composition context set on the view meanwhile is left in place.
                    if (i2.h3_2.b(view) == recomposer) {
                        view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                    }
                }
                return Unit
            }
            9 -> {
                val scope = argument as CoroutineScope
                val popupLayout = this.receiver as PopupLayout
                // Polls until the scope is cancelled. The popup is re-laid out only when the
                // anchor's screen position changed.
                while (scope.isActive) {
                    if (coroutineContext[i2.t1_2.a] != null) {
                        throw ClassCastException()
                    }
                    androidx.compose.runtime.b0_2.u(coroutineContext).v(i3.b_2.h)
                    // re-layout the popup when its anchor moved on screen
                    val location = popupLayout.A
                    // The previous coordinates must be read first, because getLocationOnScreen
                    // overwrites the same array in place.
                    val previousX = location[0]
                    val previousY = location[1]
                    popupLayout.l_2.getLocationOnScreen(location)
                    if (previousX != location[0] || previousY != location[1]) {
                        popupLayout.l()
                    }
                }
                return Unit
            }
            10 -> {
                val painter = this.receiver as i9.k_2
                val request = argument as s9.i_2
                val imageLoader = (painter.r as androidx.compose.runtime.MutableState).value as h9.g_2
                val builder = s9.i_2.a(request)
                builder.d = sr.a_2(painter)
                builder.s = null
                builder.t = null
                builder.u = null
                val defined = request.A
                // These values are set only when the incoming request left a undefined, so values
                // the caller defined are kept.
                if (defined.a == null) {
                    builder.q = bw.i_2(29, painter)
                    builder.s = null
                    builder.t = null
                    builder.u = null
                }
                if (defined.b == null) {
                    val contentScale = painter.m
                    // Content scales other than b and d resolve to FILL, and those two resolve to
                    // FIT.
                    builder.r = if (contentScale != f2.i_2.b && contentScale != f2.i_2.d) t9.g_2.FILL else t9.g_2.FIT
                }
                // Precision is forced to INEXACT unless the request asked for EXACT.
                if (defined.d != t9.d_2.EXACT) {
                    builder.e = t9.d_2.INEXACT
                }
                val updatedRequest = builder.a()
                // Runs branch 3 with the rebuilt request and maps its result: s9.p_2 becomes
                // i9.g_2, and s9.e_2 becomes i9.e_2, with a null a passed through as null.
                val result = withContext(lu.n_2.a.e, GiftSuspendLambdaLibraryCopies(3, imageLoader, updatedRequest))
                return when (val imageResult = result as s9.j_2) {
                    is s9.p_2 -> i9.g_2(painter.j(imageResult.a), imageResult)
                    is s9.e_2 -> i9.e_2(imageResult.a?.let { painter.j(it) }, imageResult)
                }
            }
            21 -> {
                (this.receiver as ku.e_2).d(argument as iu.v_2)
                return Unit
            }
            22 -> {
                (this.receiver as ku.f_2).i(argument as FlowCollector<Any?>)
                return Unit
            }
            24 -> {
                a0.f3_2.d(this.capture as b2.z_2, null, m0.x_2(this.receiver as q0.k0_2, 1), 7)
                return Unit
            }
        }
        return Unit
    }
}
