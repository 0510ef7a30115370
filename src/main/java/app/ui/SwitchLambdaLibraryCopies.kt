@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui

import androidx.collection.MutableScatterSet
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.Recomposer
import androidx.lifecycle.MediatorLiveData
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

/**
 * Decompiled copies of library internals that the shrinker had merged into SwitchLambda (Compose
 * runtime's write recording and recomposer shutdown, Lifecycle's map and distinctUntilChanged),
 * moved out of it: the libraries hold their own, and nothing in the app constructs these kinds.
 */
class SwitchLambdaLibraryCopies(val caseIndex: Int, val captured: Any?, val extra: Any?) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? {
        when (caseIndex) {
            2 -> {
                val composition = captured as ControlledComposition
                val modifiedValues = extra as MutableScatterSet<Any>?
                composition.recordWriteOf(p!!)
                // The write is recorded on the composition first. The modified set is optional and
                // is only added to when present.
                modifiedValues?.add(p)
                return Unit
            }
            3 -> {
                val recomposer = captured as Recomposer
                val runnerJobCause = extra as Throwable?
                val throwable = p as Throwable?
                synchronized(recomposer.stateLock) {
                    // The close cause is the runner job's cause, with p attached as suppressed
                    // unless p is a cancellation. When the runner cause is null, the close cause
                    // becomes null and p is discarded.
                    recomposer.closeCause = runnerJobCause?.apply {
                        throwable?.let { if (it !is CancellationException) addSuppressed(it) }
                    }
                    // This runs inside the same stateLock block as the cause, so holders of the
                    // lock never see ShutDown without its cause.
                    recomposer._state.value = Recomposer.State.ShutDown
                }
                return Unit
            }
            4 -> {
                val result = captured as MediatorLiveData<Any?>
                val transform = extra as (Any?) -> Any?
                result.value = transform(p)
                return Unit
            }
            5 -> {
                val outputLiveData = captured as MediatorLiveData<Any?>
                val firstTime = extra as Ref.BooleanRef
                // The current value is read before the write, so the comparison is against what
                // observers already hold.
                val previousValue = outputLiveData.value
                // Forward only the first value and values that differ from the current one
                if (firstTime.element || previousValue == null && p != null || previousValue != null && previousValue != p) {
                    // Clearing the flag means only the very first call skips the comparison. Every
                    // later call must differ from the current value to be forwarded.
                    firstTime.element = false
                    outputLiveData.value = p
                }
                return Unit
            }
        }
        return Unit
    }
}
