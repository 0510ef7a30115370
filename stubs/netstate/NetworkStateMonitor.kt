// Stand-in for the HttpDNS SDK's network-change monitor: it records the context it watches.
package netstate

import android.content.Context

object NetworkStateMonitor {
    @JvmField
    var context: Context? = null

    @JvmStatic
    fun register(context: Context) {
        this.context = context
    }
}
