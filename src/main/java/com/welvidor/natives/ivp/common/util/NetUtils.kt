/*
 * Reports whether the device has a usable network connection, choosing the check by OS level: API
 * 23 and up asks for validated internet capability, and older versions fall back to the deprecated
 * active-network info.
 */
package com.welvidor.natives.ivp.common.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.annotation.RequiresApi

fun Context.isNetworkAvailable(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        isNetworkValidated(connectivityManager)
    } else {
        isActiveNetworkConnected(connectivityManager)
    }
}

@RequiresApi(Build.VERSION_CODES.M)
fun isNetworkValidated(connectivityManager: ConnectivityManager): Boolean {
    // A null active network or null capabilities skips the block and yields false. Both INTERNET
    // and VALIDATED must be present, so a connected network that has not passed validation counts
    // as unavailable.
    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)?.run {
        if (hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
            hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        ) {
            return true
        }
    }
    return false
}

@Suppress("DEPRECATION")
fun isActiveNetworkConnected(connectivityManager: ConnectivityManager): Boolean {
    // A null activeNetworkInfo compares unequal to true, so having no active network returns
    // false.
    return connectivityManager.activeNetworkInfo?.isConnected == true
}
