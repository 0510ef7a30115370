package com.welvidor.natives.ivp.common.util

import android.net.Network
import app.network.PooledHolderLibraryCopies
import app.task.NetworkTask
import app.thread.MainHandler

/**
 * A decompiled copy of a library internal that the shrinker had merged into NetworkCallbackAdapter as
 * its mode 1, moved out of it: Glide's framework connectivity monitor, which posts each change to the
 * main thread. Glide holds its own, and nothing in the app makes this mode. Mode 2 is a connectivity
 * monitor's callback (PooledHolderLibraryCopies' kind 5), which only that copy makes.
 */
internal object NetworkCallbackAdapterLibraryCopies {
    fun onAvailable(adapter: NetworkCallbackAdapter, network: Network) {
        MainHandler.getHandler().post(NetworkTask(1, adapter, true))
    }

    fun onLost(adapter: NetworkCallbackAdapter, network: Network) {
        MainHandler.getHandler().post(NetworkTask(1, adapter, false))
    }

    fun onAvailable2(adapter: NetworkCallbackAdapter, network: Network) {
        PooledHolderLibraryCopies.onNetworkAvailability(adapter.target as PooledHolderLibraryCopies, network, true)
    }

    fun onLost2(adapter: NetworkCallbackAdapter, network: Network) {
        PooledHolderLibraryCopies.onNetworkAvailability(adapter.target as PooledHolderLibraryCopies, network, false)
    }
}
