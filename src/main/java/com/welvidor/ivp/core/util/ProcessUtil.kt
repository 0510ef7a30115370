/*
 * Reads system services to judge whether the app is out of sight. isAppInBackground scans the
 * running-process list for the entry whose name equals the package name and reads its importance.
 * isScreenInteractive reports the PowerManager interactive flag.
 */
package com.welvidor.ivp.core.util

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.content.Context
import android.os.PowerManager
import timber.log.Timber

object ProcessUtil {

    @JvmStatic
    fun isAppInBackground(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Starts true, so when no process matches the package name the app counts as in
        // background.
        var isInBackground = true
        val runningApps: List<ActivityManager.RunningAppProcessInfo> =
            activityManager.runningAppProcesses
        var processName = "empty"
        for (processInfo in runningApps) {
            // Only a process named exactly like the package matches; names with a ":suffix" are
            // skipped.
            if (processInfo.processName == context.packageName) {
                processName = processInfo.processName
                // FOREGROUND and VISIBLE are the only importances that give false; every other
                // value, including cached or perceptible, gives true.
                when (processInfo.importance) {
                    RunningAppProcessInfo.IMPORTANCE_FOREGROUND,
                    RunningAppProcessInfo.IMPORTANCE_VISIBLE,
                    -> {
                        isInBackground = false
                    }

                    // 后台
                    RunningAppProcessInfo.IMPORTANCE_BACKGROUND,
                    RunningAppProcessInfo.IMPORTANCE_SERVICE,
                    -> {
                        isInBackground = true
                    }

                    else -> {
                        isInBackground = true
                    }
                }
            }
        }
        Timber.d("$processName: background: $isInBackground")
        return isInBackground
    }

    fun isScreenInteractive(context: Context): Boolean {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return powerManager.isInteractive
    }
}
