package pool

/** Resets a pooled object before it is handed out again. */
interface PoolResetter {
    fun clearList(elements: Any?)
}
