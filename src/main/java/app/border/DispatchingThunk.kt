/*
 * Runs one of several no-argument actions chosen by kind, each reading its inputs from owner,
 * secondary and tertiary. Kind 0 settles queued reveal requests and sets a new scroll value. Kinds
 * 1 and 2 build item providers for a lazy list and a pager, and kind 3 removes a compose view's
 * listeners. Kind 4 computes a rectangle to bring into view, and any other kind launches a
 * StateSyncTask with an undispatched start, so it runs on the calling thread until its first
 * suspension. Each slot is cast without checks, so each kind needs matching types.
 */
package app.border

import android.view.View

import androidx.compose.ui.platform.AbstractComposeView
import checks.Preconditions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import geometry.Box
import kotlin.jvm.internal.Lambda
import lazylist.IntervalContent
import app.compose.lazy.ItemProvider
import lazylist.ItemScope
import lazylist.ListStateHolder
import material.StateSyncTask
import node.LayoutCoords
import pager.PagerItemProvider
import androidx.customview.poolingcontainer.PoolingContainerListener
import androidx.customview.poolingcontainer.removePoolingContainerListener
import platform.RectProvider
import ranges.IndexRange
import reveal.RevealResponderNode
import state.ControlState
import unit.PackedSize
import vector.GrowableArray

import java.util.NoSuchElementException

class DispatchingThunk(
    @JvmField val owner: Any?,
    @JvmField val secondary: Any?,
    @JvmField val tertiary: Any?,
    @JvmField val kind: Int
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val listener = owner as ScrollIntoViewNode
            val pending = listener.requests
            // Resume every queued request whose bounds are already fully visible, newest first
            while (true) {
                val candidate = pending.items as GrowableArray
                var lastIndex = candidate.size
                if (lastIndex == 0) {
                    break
                }
                if (lastIndex == 0) {
                    throw NoSuchElementException("MutableVector is empty.")
                }
                // A request whose bounds provider returns null does not stop the loop, so it is
                // removed and resumed as well.
                lastIndex--
                val pick = (candidate.array[lastIndex] as RevealRequest).boundsProvider.invoke() as Box?
                if (pick != null && !listener.isFullyVisible(pick, listener.viewportSize)) {
                    break
                }
                // The request is removed from the end before it is resumed, so the next pass looks
                // at the one below it.
                val remaining = pending.items as GrowableArray
                (remaining.removeAt(remaining.size - 1) as RevealRequest).continuation
                    .resumeWith(Result.success(Unit))
            }
            // revealPending is cleared only when focused bounds exist and are fully visible. The
            // scroll value in secondary is recomputed after the queue is settled either way.
            if (listener.revealPending) {
                val focused = listener.focusedBounds()
                if (focused != null && listener.isFullyVisible(focused, listener.viewportSize)) {
                    listener.revealPending = false
                }
            }
            (secondary as ScrollAnimator).value =
                ScrollIntoViewNode.scrollDelta(listener, tertiary as ScrollDeltaSpec)
            Unit
        }
        1 -> {
            val host = (owner as androidx.compose.runtime.k0_2).value as IntervalContent
            val constraints = secondary as ListStateHolder
            // The key index map is built from the nearest range as it stands at this call, paired
            // with the current interval content.
            val keyIndexMap = androidx.compose.foundation.lazy.layout.InterceptorChainCallback(
                constraints.nearestRange.rangeState.value as IndexRange, host
            )
            ItemProvider(constraints, host, tertiary as ItemScope, keyIndexMap)
        }
        2 -> {
            // Both lambdas are read from their states each time the thunk runs, and the third
            // value comes from calling tertiary and converting the result to Int.
            @Suppress("UNCHECKED_CAST")
            val threshold = (owner as androidx.compose.runtime.MutableState<Any?>).value as (Any?, Any?, Any?, Any?) -> Any?
            @Suppress("UNCHECKED_CAST")
            val y = (secondary as androidx.compose.runtime.MutableState<Any?>).value as (Any?) -> Any?
            @Suppress("UNCHECKED_CAST")
            val progress = (tertiary as () -> Any?)()
            PagerItemProvider(threshold, y, (progress as Number).toInt())
        }
        3 -> {
            val view: View = owner as AbstractComposeView
            // Both removals act on the view in owner: the attach listener comes from secondary and
            // the pooling listener from tertiary.
            view.removeOnAttachStateChangeListener(secondary as View.OnAttachStateChangeListener)
            val listener = tertiary as PoolingContainerListener
            view.removePoolingContainerListener(listener)
            Unit
        }
        4 -> {
            val tracker = owner as RevealResponderNode
            val descendantRect =
                RevealResponderNode.localRect(tracker, secondary as LayoutCoords, tertiary as RectProvider)
            var result: Box? = null
            // Null local bounds give a null result, so nothing is brought into view.
            if (descendantRect != null) {
                val scroller = tracker.scrollNode
                // A zero viewport size is reported as an illegal state before the offset is
                // computed, and the offset is still computed afterwards.
                if (PackedSize.equalsPacked(scroller.viewportSize, 0L)) {
                    Preconditions.reportIllegalState("Expected BringIntoViewRequester to not be used before parents are placed.")
                }
                // Flips the sign bit of both packed float components, negating the offset
                result = descendantRect.offsetBy(
                    scroller.relocationOffset(descendantRect, scroller.viewportSize) xor -0x7fffffff80000000L
                )
            }
            result
        }
        else -> {
            (owner as CoroutineScope).launch(
                start = CoroutineStart.UNDISPATCHED, block = StateSyncTask(
                    secondary as androidx.compose.runtime.MutableState<Any?>,
                    tertiary as ControlState, null, 0
                ) as suspend CoroutineScope.() -> Unit
            )
            Unit
        }
    }
}
