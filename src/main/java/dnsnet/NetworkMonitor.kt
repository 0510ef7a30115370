package dnsnet

import android.net.Network

/**
 * The networks that LiveRoomUtils.createNetworkMonitor's callback reports as available; empty
 * until the callback is registered and hears of one.
 */
class NetworkMonitor {
    val availableNetworks: MutableSet<Network> = java.util.concurrent.CopyOnWriteArraySet()

    val isConnected: Boolean
        get() = availableNetworks.isNotEmpty()
}
