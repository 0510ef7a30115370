/*
 * Handles the connectivity broadcast used before API 23. Each broadcast rescans the connectivity
 * manager for a connected mobile or Wi-Fi network and posts UI work to the holder's activity only
 * when the type found differs from the previous broadcast.
 */
package com.welvidor.natives.ivp.common.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.chatroom.GiftTrackToggler
import app.chatroom.RoomActionRunnable
import app.chatroom.RoomMainThreadTask
import app.ui2.LogHolder

class NetworkChangeReceiver(
    val activityHolder: GiftTrackToggler?,
) : BroadcastReceiver() {
    /**
     * Result of the previous broadcast. Null means no connected mobile or Wi-Fi network, so a
     * first broadcast that finds none triggers nothing.
     */
    var lastNetworkInfo: NetworkInfo? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        LogHolder.callbackHub.logInfo(
            "onReceive context=$context",
        )
        // A null context returns before lastNetworkInfo is updated.
        if (context == null) return

        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val allNetworkInfo = connectivityManager.allNetworkInfo
        var networkInfo: NetworkInfo? = null
        // The first match in allNetworkInfo order wins. Other types are ignored, so a device
        // connected only through them is treated as offline.
        for (info in allNetworkInfo) {
            // 把类型为 ConnectivityManager.TYPE_MOBILE 或 TYPE_WIFI 且是 Connected 的状态拿出来
            if ((info.type == ConnectivityManager.TYPE_MOBILE || info.type == ConnectivityManager.TYPE_WIFI)
                && info.isConnected
            ) {
                networkInfo = info
                break
            }
        }

        LogHolder.callbackHub.logInfo(
            "network type is: $networkInfo",
        )

        // UI work runs only when the result differs from the last one, compared by network type.
        // Repeated broadcasts with the same outcome do nothing.
        if (lastNetworkInfo?.type != networkInfo?.type) {
            // For example, going from Wi-Fi to nothing posts the task with false, while going from
            // Wi-Fi to mobile posts the action runnable.
            if (networkInfo == null) {
                activityHolder?.let { holder -> holder.activity.runOnUiThread(RoomMainThreadTask(0, holder.activity, false)) }
            } else {
                activityHolder?.let { holder -> holder.activity.runOnUiThread(RoomActionRunnable(holder.activity, 4)) }
            }
        }
        lastNetworkInfo = networkInfo
    }
}
