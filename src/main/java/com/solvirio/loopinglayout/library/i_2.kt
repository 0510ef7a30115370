package com.solvirio.loopinglayout.library

import android.util.LruCache

/**
 * Holds a shared memory cache, created on first use; the Application resizes it at start-up and
 * clears it when memory runs low.
 */
class i_2 {
    val cache: Lazy<LruCache<String, Any>> = lazy { LruCache<String, Any>(16) }

    companion object {
        private val shared = i_2()

        @JvmStatic
        fun s(): i_2 = shared
    }
}
