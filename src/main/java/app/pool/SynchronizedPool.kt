package app.pool

/**
 * Simple [Pool] implementation backed by an array with synchronized methods.
 */
class SynchronizedPool(maxPoolSize: Int) : SimplePool(maxPoolSize, 0) {
    @JvmField val lock = Any()
    /**
     * acquire and release share one lock, so size and items are updated together.
     */
    override fun acquire(): Any? = synchronized(lock) { super.acquire() }
    override fun release(instance: Any): Boolean = synchronized(lock) { super.release(instance) }
}
