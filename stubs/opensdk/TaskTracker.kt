// Stand-in for the QQ open SDK's tracker of running background tasks.
package opensdk

import java.util.concurrent.atomic.AtomicInteger

/** Counts the tasks that started and have not finished. */
class TaskTracker {
    @JvmField val running = AtomicInteger()

    fun start() {
        running.incrementAndGet()
    }

    fun finish() {
        running.decrementAndGet()
    }
}
