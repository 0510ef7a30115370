package app.ixnonor.ui

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.Resource
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

/**
 * A weak reference to a resource in use, queued when the resource is collected. It keeps the
 * underlying [resource] (for a cacheable one) so that it can still be released to the cache.
 */
class ResourceReference(
    @JvmField val key: Key,
    referent: CachedResource,
    queue: ReferenceQueue<Any?>,
) : WeakReference<CachedResource>(referent, queue) {
    @JvmField
    val isCacheable: Boolean = referent.isCacheable

    @JvmField
    var resource: Resource<*>? = if (referent.isCacheable) referent.resource else null
}
