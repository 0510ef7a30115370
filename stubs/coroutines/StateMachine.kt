// Stand-in for the state holder whose apply step was merged into task.DispatchTask (kind 10).
package coroutines

import state.StateUpdate

/** Holds the last update applied to it. */
open class StateMachine {
    @Volatile
    var current: StateUpdate? = null
        private set

    open fun applyState(update: StateUpdate) {
        current = update
    }
}
