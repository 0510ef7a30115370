/*
 * Receives network callbacks and, in mode 0, mirrors them into a ConnectivityLifecycleObserver's
 * activeNetworks list before posting UI work to the activity of the observer's holder. Any other
 * mode does nothing in either method.
 */
package com.welvidor.natives.ivp.common.util

import android.net.ConnectivityManager
import android.net.Network
import app.chatroom.RoomActionRunnable
import app.chatroom.RoomMainThreadTask
import app.ui2.LogHolder

/**
 * mode picks the behaviour and the expected target type: 0 needs a ConnectivityLifecycleObserver
 * (modes 1 and 2, library internals, are in NetworkCallbackAdapterLibraryCopies). A mismatched pair
 * throws ClassCastException.
 */
class NetworkCallbackAdapter(
    val mode: Int,
    val target: Any
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        when (mode) {
            0 -> {
                super.onAvailable(network)
                LogHolder.callbackHub.logInfo(
                    "onAvailable network=${network.toString()}",
                )
                // Throws ClassCastException if target is not a ConnectivityLifecycleObserver,
                // which is the pair onResume builds.
                val observer = target as ConnectivityLifecycleObserver
                synchronized(observer.activeNetworks) { observer.activeNetworks.add(network) }
                // Runs only when the observer has a holder, and the runnable is posted to that
                // holder's activity UI thread.
                observer.activityHolder?.let { holder -> holder.activity.runOnUiThread(RoomActionRunnable(holder.activity, 4)) }
            }
        }
    }

    override fun onLost(network: Network) {
        when (mode) {
            0 -> {
                super.onLost(network)
                LogHolder.callbackHub.logInfo(
                    "onLost network=${network.toString()}",
                )
                val observer = target as ConnectivityLifecycleObserver
                // The removal and the emptiness check share one lock, so the result reflects this
                // loss alone. For example, with Wi-Fi and cellular listed, losing Wi-Fi leaves
                // cellular and gives true.
                val stillConnected = synchronized(observer.activeNetworks) {
                    observer.activeNetworks.remove(network)
                    observer.activeNetworks.isNotEmpty()
                }
                observer.activityHolder?.let { holder -> holder.activity.runOnUiThread(RoomMainThreadTask(0, holder.activity, stillConnected)) }
            }
        }
    }
}
