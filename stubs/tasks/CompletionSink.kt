// Stand-in for the task-completion source that task.DispatchTask's default kind completes from a Callable.
package tasks

import java.util.concurrent.CountDownLatch

/** Holds the outcome of one task: a result, an error or cancellation, set once. */
class CompletionSink {
    private val done = CountDownLatch(1)
    @Volatile var outcome: Any? = null
        private set
    @Volatile var failure: Exception? = null
        private set
    @Volatile var cancelled: Boolean = false
        private set

    fun setResult(value: Any?) = complete { outcome = value }
    fun setError(e: Exception) = complete { failure = e }
    fun setCanceled() = complete { cancelled = true }

    fun await() = done.await()

    private inline fun complete(block: () -> Unit) {
        synchronized(this) {
            check(done.count > 0L) { "Cannot set the result of a completed task." }
            block()
            done.countDown()
        }
    }
}
