/*
 * Collects a flow only while the fragment's view lifecycle is at least STARTED, starting a fresh
 * collection each time it returns to STARTED. Modes 0 and 1 pass the flow and mode to
 * FlowCollectContinuation. Any other mode runs a SuspendLambdaTask that shares two refs across
 * restarts.
 */
package app.chat4

import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.Lifecycle
import app.border.SuspendLambdaTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.jvm.internal.Ref

internal class ViewLifecycleCollectContinuation(
    private val fragment: ConversationFragment,

    private val flow: Flow<Any?>,

    private val collectorFragment: ConversationFragment,

    private val mode: Int,

    ) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (this.mode) {
            0, 1 -> {
                // repeatOnLifecycle suspends until the view lifecycle is destroyed and cancels the
                // block whenever the lifecycle drops below STARTED.
                fragment.viewLifecycleOwner.repeatOnLifecycle(
                    Lifecycle.State.STARTED,
                    FlowCollectContinuation(
                        flow,
                        collectorFragment,
                        mode,
                    ),
                )
            }

            else -> {
                // Created outside the repeated block, so each restarted task shares the same refs
                // rather than getting fresh ones.
                val ref = Ref.BooleanRef()
                ref.element = true
                val ref2 = Ref.ObjectRef<Any?>()
                fragment.viewLifecycleOwner.repeatOnLifecycle(
                    Lifecycle.State.STARTED,
                ) {
                    // A new task is built on every start and invoked with that run's scope.
                    SuspendLambdaTask(
                        flow,
                        ref,
                        ref2,
                        null,
                        collectorFragment,
                        10,
                    )(this)
                }
            }
        }
    }
}
