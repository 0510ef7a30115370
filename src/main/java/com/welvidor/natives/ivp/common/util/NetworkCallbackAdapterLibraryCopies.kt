package com.welvidor.natives.ivp.common.util

import android.net.Network
import app.task.NetworkTask
import app.thread.MainHandler

/**
 * A decompiled copy of a library internal that the shrinker had merged into NetworkCallbackAdapter as
 * its mode 1, moved out of it: Glide's framework connectivity monitor, which posts each change to the
 * main thread. Glide holds its own, and nothing in the app makes this mode.
 */
internal object NetworkCallbackAdapterLibraryCopies {
    fun onAvailable(adapter: NetworkCallbackAdapter, network: Network) {
        MainHandler.getHandler().post(NetworkTask(1, adapter, true))
    }

    fun onLost(adapter: NetworkCallbackAdapter, network: Network) {
        MainHandler.getHandler().post(NetworkTask(1, adapter, false))
    }
}
