package com.solvirio.loopinglayout.library

import android.util.LruCache
import java.util.concurrent.ConcurrentHashMap

/**
 * Holds a shared memory cache, created on first use; the Application resizes it at start-up and
 * clears it when memory runs low.
 */
class SvgaCacheProvider {
    val cache: Lazy<LruCache<String, Any>> = lazy { LruCache<String, Any>(16) }

    /** Decoded SVGA entities by cache key, each held through a WeakReference. */
    val entries: MutableMap<String, Any> = ConcurrentHashMap()

    companion object {
        private val shared = SvgaCacheProvider()

        @JvmStatic
        fun getSharedInstance(): SvgaCacheProvider = shared
    }
}
