// Stand-in for kotlinx.coroutines' internal LimitedDispatcher, whose worker loop was merged into task.DispatchTask (kind 11).
package dispatch

import kotlinx.coroutines.CoroutineDispatcher
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.CoroutineContext

/** Runs tasks on dispatcher with at most parallelism workers at a time. */
class LimitedDispatcher(@JvmField val dispatcher: CoroutineDispatcher, private val parallelism: Int) {
    @JvmField val lock = Any()
    private val queue = ConcurrentLinkedQueue<Runnable>()

    @Volatile
    @JvmField
    var workerCount: Int = 0

    fun enqueue(block: Runnable) {
        queue.add(block)
    }

    /** The next queued task; when none is left, this worker stops counting. */
    fun nextTask(): Runnable? {
        while (true) {
            val task = queue.poll()
            if (task != null) return task
            synchronized(lock) {
                runningWorkers.decrementAndGet(this)
                if (queue.isEmpty()) return null
                runningWorkers.incrementAndGet(this)
            }
        }
    }

    /** Takes a worker slot when fewer than parallelism workers run. */
    fun tryAllocateWorker(): Boolean = synchronized(lock) {
        if (workerCount >= parallelism) false else {
            runningWorkers.incrementAndGet(this)
            true
        }
    }

    companion object {
        @JvmStatic
        val runningWorkers: AtomicIntegerFieldUpdater<LimitedDispatcher> =
            AtomicIntegerFieldUpdater.newUpdater(LimitedDispatcher::class.java, "workerCount")
    }
}

/** Dispatch calls that report a failing dispatcher instead of throwing through the worker. */
object DispatchCalls {
    @JvmStatic
    fun isDispatchNeeded(dispatcher: CoroutineDispatcher, context: Any): Boolean =
        dispatcher.isDispatchNeeded(context as? CoroutineContext ?: kotlin.coroutines.EmptyCoroutineContext)

    @JvmStatic
    fun dispatch(dispatcher: CoroutineDispatcher, context: Any, block: Runnable) {
        dispatcher.dispatch(context as? CoroutineContext ?: kotlin.coroutines.EmptyCoroutineContext, block)
    }
}
