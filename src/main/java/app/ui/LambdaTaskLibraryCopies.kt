@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui

import androidx.lifecycle.LifecycleOwner
import androidx.compose.ui.layout.LayoutModifier
import app.compose.LifecycleHost
import app.compose.LifecycleObserverAdapter
import app.compose.NumberSource
import androidx.compose.foundation.text.selection.OffsetProvider
import app.compose.SavedValueHolder
import app.compose.ScopeRunner
import dialog.ValueHolder
import androidx.compose.ui.geometry.Size as Vector2
import androidx.compose.foundation.lazy.grid.LazyGridState
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume

/**
 * Decompiled copies of library internals that the shrinker had merged into LambdaTask (Compose
 * runtime's frame awaiter and state reads, Lifecycle's internals, Compose text's magnifier offset,
 * Compose UI's layout modifier, lazy grid and saveable holders, a lifecycle observer hook), moved out
 * of it: the libraries hold their own, and nothing in the app constructs these kinds.
 */
class LambdaTaskLibraryCopies(private val type: Int, private val payload: Any) : () -> Any? {

    override fun invoke(): Any? {
        return when (type) {
            2 -> {
                val recomposer = payload as androidx.compose.runtime.c2_2
                // The continuation is read and the state checked under one lock. A state at or
                // below ShuttingDown throws CancellationException, with recomposer.d as its cause,
                // instead of returning.
                val continuation = synchronized(recomposer.b) {
                    recomposer.y().also {
                        if ((recomposer.t.value as androidx.compose.runtime.y1_2) <= androidx.compose.runtime.y1_2.ShuttingDown) {
                            throw CancellationException("Recomposer shutdown; frame clock awaiter will never resume")
                                .apply { initCause(recomposer.d) }
                        }
                    }
                }
                // Resumed outside the lock. A null continuation means nothing is resumed.
                continuation?.resume(Unit)
                Unit
            }
            3 -> {
                (payload as androidx.lifecycle.g_2).m = null
                Unit
            }
            4 -> androidx.lifecycle.y0_2.k(payload as androidx.lifecycle.j1_2)
            7 -> {
                (payload as ScopeRunner).run()
                Unit
            }
            // True only for a strictly positive value. Zero, negatives and NaN give false.
            9 -> ((payload as NumberSource).value() as Number).toFloat() > 0f
            10 -> (payload as androidx.compose.runtime.MutableFloatState).floatValue
            11 -> (payload as ValueHolder<*>).get()
            12 -> {
                val provider = payload as OffsetProvider
                val sizeState = provider.sizeState
                // 0x7FC000007FC00000: both packed halves are NaN, the unset marker
                if ((sizeState.value as Vector2).packedValue != 9205357640488583168L &&
                    !(sizeState.value as Vector2).isEmpty()
                ) {
                    // The factory is called only when the packed size is neither the unset marker
                    // nor empty. Otherwise the result is null.
                    provider.factory.create((sizeState.value as Vector2).packedValue)
                } else {
                    null
                }
            }
            20 -> payload as LayoutModifier
            21 -> {
                val owner: LifecycleOwner = payload as LifecycleHost
                owner.lifecycle.addObserver(LifecycleObserverAdapter(0, owner))
                Unit
            }
            26 -> {
                val item = (payload as LazyGridState).layoutInfo.visibleItemsInfo.lastOrNull()
                item?.index ?: -1
            }
            28 -> {
                val holder = payload as SavedValueHolder
                val saver = holder.saver
                // An unset value throws IllegalArgumentException instead of saving null.
                val value = holder.value ?: throw IllegalArgumentException("Value should be initialized")
                saver.save(holder, value)
            }
            else -> Unit
        }
    }
}
