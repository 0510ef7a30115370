// Stand-in for SVGAPlayer's queue of callers waiting on a decode (not served): per cache key, the callbacks to tell when it ends.
package cache

import java.util.concurrent.ConcurrentHashMap

object PendingRequests {
    @JvmField
    val requests: ConcurrentHashMap<String, List<PendingCallback>> = ConcurrentHashMap()
}
