package actions

/** Runs what waits when an action is cancelled. */
interface ActionHandler {
    fun cancelPending()
}
