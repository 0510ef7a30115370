package app.ixnonor.ui

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.Resource

/** A loaded resource with its cache key, and whether it may be cached and recycled. */
class CachedResource(
    @JvmField val resource: Resource<*>,
    @JvmField val isCacheable: Boolean,
    @JvmField val isRecyclable: Boolean,
    @JvmField val key: Key,
    @JvmField val listener: ResourceReleaseHandler,
)
