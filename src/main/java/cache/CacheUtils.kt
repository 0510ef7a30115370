package cache

import android.util.LruCache

/**
 * A process-wide memory cache; the Application sets its size once at start-up.
 */
object CacheUtils {
    @JvmField
    val cache: LruCache<String, Any> = LruCache(16)

    /** Sets the number of entries the cache keeps. */
    @JvmStatic
    fun setOptimal(maxSize: Int) {
        cache.resize(maxSize)
    }
}
