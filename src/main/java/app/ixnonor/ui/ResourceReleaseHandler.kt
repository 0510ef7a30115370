package app.ixnonor.ui

import com.bumptech.glide.load.Key

/** Told when a resource that was in use is released and may be cached again. */
interface ResourceReleaseHandler {
    fun onResourceReleased(key: Key, resource: CachedResource)
}
