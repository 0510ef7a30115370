package tasks

/** A lifecycle that listeners are attached to and released from. */
interface TaskHandler {
    fun onAttach(request: TaskListener)

    fun release(request: TaskListener)
}
