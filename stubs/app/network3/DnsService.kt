// Stand-in for the HttpDNS SDK's service state (the resolver itself is stubbed by com.tencent.msdk.dns.MSDKDnsResolver).
package app.network3

import android.content.Context
import network.NetworkConfig

object DnsService {
    @JvmField
    var appContext: Context? = null

    @JvmField
    var config: NetworkConfig? = null

    @JvmField
    @Volatile
    var initialized: Boolean = false

    /** Runs what waits on initialisation; the stand-in resolver needs nothing more. */
    @JvmStatic
    fun afterInit() {
    }
}
