/*
 * Tracks whether a cellular or Wi-Fi network with internet access is up, and ties that tracking to
 * a lifecycle: onResume starts watching and onPause stops it. Changes are reported through the
 * public listener. From API 23 (M) it registers a NetworkCallback limited to validated internet
 * networks and keeps the set of networks currently available, so a loss reports whether any other
 * network remains. Below API 23 it registers NetConnectivityReceiver for connectivity broadcasts,
 * and the receiver scans all network info itself. Registration and unregistration must alternate:
 * onPause undoes what the preceding onResume registered.
 */
package com.welvidor.natives.ivp.common.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkRequest
import android.os.Build
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.welvidor.ivp.core.util.Timber

class ReadNetworkAvailabilityManager(
    private val context: Context
) : DefaultLifecycleObserver {

    /**
     * onNetworkAvailable fires when a network appears. onNetworkChanged carries false when the
     * receiver finds no network; from the callback path it carries whether other tracked networks
     * still remain.
     */
    interface OnConnectivityChangeListener {
        fun onNetworkChanged(isConnected: Boolean)

        fun onNetworkAvailable()
    }

    private val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private var receiver: NetConnectivityReceiver? = null
    private var networkCallback: NetworkCallback? = null
    /**
     * Networks reported available and not yet lost. It is only touched inside
     * synchronized(networks), so an add, a remove and the emptiness check cannot interleave across
     * callback calls.
     */
    private val networks = ArrayList<Network>()
    var listener: OnConnectivityChangeListener? = null

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        Timber.k("unregisterNetworkCallback")
        unregisterCallbacks()
    }

    private fun registerReceiver() {
        // The receiver keeps the listener value from the moment of registration, so a listener
        // assigned later reaches it only after the next onResume. The callback path instead reads
        // the field on every event.
        receiver = NetConnectivityReceiver(listener)
        context.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    private fun registerNetworkCallback() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val builder = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                .build()
            networkCallback = object : NetworkCallback() {
                override fun onAvailable(network: Network) {
                    super.onAvailable(network)
                    Timber.k("Connectivity onAvailable: $network")
                    // Example: Wi-Fi and cellular both become available, so the list holds two
                    // entries. Losing Wi-Fi leaves one, and onLost reports onNetworkChanged(true).
                    synchronized(networks) { networks.add(network) }
                    listener?.onNetworkAvailable()
                }

                override fun onLost(network: Network) {
                    super.onLost(network)
                    Timber.k("Connectivity onLost: $network")
                    val stillConnected = synchronized(networks) {
                        networks.remove(network)
                        networks.isNotEmpty()
                    }
                    listener?.onNetworkChanged(stillConnected)
                }
            }
            // The request matches networks having either transport and both capabilities, so an
            // unvalidated Wi-Fi never triggers onAvailable.
            connectivityManager.registerNetworkCallback(builder, networkCallback!!)
        } else {
            registerReceiver()
        }
    }

    private fun unregisterCallbacks() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Relies on onResume having set networkCallback beforehand. Clearing the list stops
            // networks from before the pause from counting later, because re-registration reports
            // the current networks again.
            connectivityManager.unregisterNetworkCallback(networkCallback!!)
            synchronized(networks) { networks.clear() }
        } else {
            context.unregisterReceiver(receiver)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        Timber.k("registerNetworkCallback")
        registerNetworkCallback()
    }

    class NetConnectivityReceiver(
        private val listener: OnConnectivityChangeListener? = null
    ) : BroadcastReceiver() {

        /**
         * Result from the previous broadcast. The listener is notified only when the found network type
         * differs from its type.
         */
        private var lastNetworkInfo: NetworkInfo? = null

        override fun onReceive(context: Context?, intent: Intent?) {
            Timber.k("$context")
            if (context == null) return
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork =
                cm.allNetworkInfo.find { (it.type == ConnectivityManager.TYPE_MOBILE || it.type == ConnectivityManager.TYPE_WIFI) && it.isConnected }
            Timber.k("activeNetworkInfo: $activeNetwork")
            // Only a change of network type notifies the listener. Example: Wi-Fi then Wi-Fi is
            // silent, Wi-Fi then none calls onNetworkChanged(false), and none then mobile calls
            // onNetworkAvailable. A first broadcast with no network compares null with null and
            // stays silent.
            if (activeNetwork?.type != lastNetworkInfo?.type) {
                if (activeNetwork == null) {
                    listener?.onNetworkChanged(false)
                } else {
                    listener?.onNetworkAvailable()
                }
            }
            lastNetworkInfo = activeNetwork
        }
    }
}
