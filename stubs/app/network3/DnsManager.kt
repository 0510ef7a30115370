// Stand-in for the HttpDNS SDK's lookup manager: keeps the config and the cached host -> address snapshot.
package app.network3

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import network.NetworkConfig

class DnsManager private constructor() {
    @JvmField
    var config: NetworkConfig? = null

    @JvmField
    var counter: AtomicInteger = AtomicInteger(0)

    @JvmField
    val cache: MutableMap<String, String> = ConcurrentHashMap()

    /** The stand-in keeps no lookups across restarts, so the saved snapshot is empty. */
    fun loadSnapshot(): Map<String, String> = emptyMap()

    fun applySnapshot(snapshot: Map<String, String>) {
        cache.putAll(snapshot)
    }

    companion object {
        @Volatile
        private var instance: DnsManager? = null

        @JvmStatic
        fun getInstance(): DnsManager =
            instance ?: synchronized(DnsManager::class.java) {
                instance ?: DnsManager().also { instance = it }
            }
    }
}
