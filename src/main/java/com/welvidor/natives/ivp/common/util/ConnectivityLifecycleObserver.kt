/*
 * Watches connectivity while a RoomLayoutInitActivity screen is resumed, registering a listener in
 * onResume and removing it in onPause. From API 23 it registers a mode 0 NetworkCallbackAdapter
 * that keeps activeNetworks up to date, and older devices get a NetworkChangeReceiver for the
 * connectivity broadcast instead. The registered flag pairs the two calls, so repeated resumes
 * register only once and a pause unregisters only what was registered.
 */
package com.welvidor.natives.ivp.common.util

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.chatroom.GiftTrackToggler
import app.ui2.LogHolder
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity

/**
 * 网络状态的监控
 */
class ConnectivityLifecycleObserver(val activity: RoomLayoutInitActivity) :
    DefaultLifecycleObserver {
    var networkCallback: NetworkCallbackAdapter? = null
    var networkReceiver: NetworkChangeReceiver? = null
    /**
     * Stays false if registerNetworkCallback throws, so the next onResume tries again and onPause
     * skips unregistering.
     */
    var registered = false
    /**
     * When this is null, the callback and the receiver skip their UI work. The receiver keeps
     * whatever value was set at the time of onResume.
     */
    var activityHolder: GiftTrackToggler? = null
    val connectivityManager =
        activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Locked on itself because callbacks may run off the main thread while onPause clears it.
     */
    val activeNetworks = ArrayList<Network>()

    override fun onResume(owner: LifecycleOwner) {
        LogHolder.callbackHub.logInfo("onResume")
        if (registered) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 实时监听网络变化
            networkCallback = NetworkCallbackAdapter(0, this)
            // The transport types match either cellular or Wi-Fi, but both capabilities are
            // required, so only validated internet networks are reported.
            val networkRequest = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                .build()
            // 检查网络是否可用，如果可用就调用onAvailable方法
            try {
                connectivityManager.registerNetworkCallback(networkRequest, networkCallback!!)
                registered = true
            } catch (e: Exception) {
                // SystemService not available到这里
                LogHolder.callbackHub.logWarning(
                    "SystemService not available",
                )
            }
        } else {
            // 监听网络情况的广播
            networkReceiver = NetworkChangeReceiver(activityHolder)
            val intentFilter = IntentFilter()
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            activity.registerReceiver(networkReceiver, intentFilter)
            registered = true
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        LogHolder.callbackHub.logInfo("onPause")
        if (registered) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                connectivityManager.unregisterNetworkCallback(networkCallback!!)
                // No onLost follows unregistering, so stale entries would otherwise count as
                // connected in the next session.
                synchronized(activeNetworks) { activeNetworks.clear() }
            } else {
                activity.unregisterReceiver(networkReceiver)
            }
            registered = false
        }
    }
}
