package tasks

/** Told when the lifecycle it is attached to starts. */
interface TaskListener {
    fun onStart()
}
