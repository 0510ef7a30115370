@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.search

import app.ivp.dispatch.LiveWindowHolder
import j9.BlockingTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import q4.DataState
import q4.VersionedState
import java.util.concurrent.CancellationException

/**
 * A decompiled copy of a library internal that the shrinker had merged into SuspendTask as its case
 * 12, moved out of it: kotlinx.coroutines' runInterruptible body (the blocking call run with the
 * thread registered for interruption on cancellation). The library holds its own, and nothing in
 * the app makes that case.
 */
internal fun runInterruptibleCase(target: Any?, payload: Any?): Any? {
    val coroutineContext = (target as CoroutineScope).coroutineContext
    val holder = payload as LiveWindowHolder
    try {
        // Registers the thread for interruption on job cancellation, then runs the blocking task.
        val threadState = kotlinx.coroutines.ThreadState(coroutineContext.job)
        threadState.setup()
        try {
            return BlockingTask.execute(holder.payload as BlockingTask)
        } finally {
            // Runs on both success and failure, so the thread registration never
            // outlives the blocking call.
            threadState.clearInterrupt()
        }
    } catch (e: InterruptedException) {
        // An interrupt during the blocking task is reported as coroutine cancellation,
        // with the interrupt kept as the cause.
        throw CancellationException("Blocking call was interrupted due to parent cancellation").initCause(
            e
        )
    }
}

/**
 * A decompiled copy of a library internal that the shrinker had merged into SuspendTask as its
 * case 20, moved out of it: DataStore's data-flow dropWhile predicate (a cached Data state no newer
 * than the start state is dropped). The library holds its own, and nothing in the app makes that
 * case.
 */
internal fun dataStoreDropWhileCase(target: Any?, payload: Any?): Boolean {
    val state = target as VersionedState
    // Returns true only for a DataState whose version is not newer than the payload's.
    // Equal versions count as true.
    return state is DataState && state.version <= (payload as VersionedState).version
}
