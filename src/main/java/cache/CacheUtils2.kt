package cache

import android.util.LruCache

/**
 * A second process-wide memory cache beside [CacheUtils], sized the same way at start-up.
 */
object CacheUtils2 {
    @JvmField
    val cache: LruCache<String, Any> = LruCache(16)

    /** Sets the number of entries the cache keeps. */
    @JvmStatic
    fun setOptimal(maxSize: Int) {
        cache.resize(maxSize)
    }
}
