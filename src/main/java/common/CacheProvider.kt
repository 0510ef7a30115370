package common

import android.util.LruCache

/**
 * Holds a shared memory cache, created on first use; the Application resizes it at start-up and
 * clears it when memory runs low.
 */
class CacheProvider {
    val cache: Lazy<LruCache<String, Any>> = lazy { LruCache<String, Any>(16) }

    companion object {
        private val sharedInstance = CacheProvider()

        @JvmStatic
        fun getSharedInstance(): CacheProvider = sharedInstance
    }
}
