/*
 * Keeps AutoCloseable resources until the registry is closed. Any resource registered after
 * closing is closed at once, and a failing close reaches the caller of register as a
 * RuntimeException.
 */
package app.coroutine

class CloseableRegistry {

    @Volatile var closed: Boolean = false

    val lock = Any()
    val map = mutableMapOf<String, Any>()
    val closeables = mutableSetOf<AutoCloseable>()

    fun register(closeable: AutoCloseable) {
        if (closed) {
            closeQuietly(closeable)
            return
        }

        // The closed flag is checked again under the lock, so a close that lands between the first
        // check and this block still closes the resource instead of storing it.
        synchronized(lock) {
            if (!closed) {
                closeables.add(closeable)
                return
            }
        }
        closeQuietly(closeable)
    }

    companion object {
        // Closes the given resource, wrapping any failure in a RuntimeException.
        @JvmStatic
        fun closeQuietly(closeable: AutoCloseable?) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: Exception) {
                    throw RuntimeException(e)
                }
            }
        }
    }
}
