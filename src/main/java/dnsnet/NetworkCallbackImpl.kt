package dnsnet

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network

/**
 * Keeps a NetworkMonitor's set of available networks as the system reports them (registered with
 * the application context, which it keeps).
 */
class NetworkCallbackImpl(private val monitor: NetworkMonitor, val context: Context) :
    ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        monitor.availableNetworks.add(network)
    }

    override fun onLost(network: Network) {
        monitor.availableNetworks.remove(network)
    }
}
