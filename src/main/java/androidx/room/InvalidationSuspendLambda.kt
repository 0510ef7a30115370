/*
 * Wraps a refresh of the given InvalidationTracker as a suspend coroutine body that can be passed
 * to launch.
 */
package androidx.room

import kotlinx.coroutines.CoroutineScope

class InvalidationSuspendLambda(
    private val tracker: InvalidationTracker,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> tracker.refresh()
            else -> tracker.refresh()
        }
    }
}
