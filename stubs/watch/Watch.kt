// Stand-in for the watcher registry whose evaluation step was merged into task.DispatchTask (kind 2).
package watch

/** Whether a watcher finished, failed or still waits. */
class WatchStatus(private val code: Int) {
    fun isDone(): Boolean = code == DONE
    fun isFailed(): Boolean = code == FAILED

    companion object {
        const val PENDING = 0
        const val DONE = 1
        const val FAILED = 2
    }
}

/** Where an evaluation's value came from. */
class EvaluationSource(@JvmField val value: Any?)

/** The outcome of evaluating a watcher against a state. */
class Evaluation(@JvmField val status: WatchStatus, @JvmField val source: EvaluationSource)

/** Checks one condition against the registry's state. */
fun interface Watcher {
    fun evaluate(state: Any?): Evaluation
}

/** The current state and the watchers still waiting on it. */
class WatchRegistry(@JvmField var state: Any?) {
    private val pending: MutableList<Watcher> = ArrayList()

    /** Called with each watcher that finished or failed, and its evaluation's value. */
    @JvmField var onFinished: ((Watcher, WatchStatus, Any?) -> Unit)? = null

    fun pendingWatchers(): MutableList<Watcher> = pending

    companion object {
        @JvmStatic
        fun notifyFinished(registry: WatchRegistry, watcher: Watcher, status: WatchStatus, value: Any?) {
            registry.onFinished?.invoke(watcher, status, value)
        }
    }
}
