// Stand-in for EasyFloat's com.lzf.easyfloat.permission.PermissionUtils: the overlay permission, through the platform's settings.
package com.lzf.easyfloat.permission

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.lzf.easyfloat.interfaces.OnPermissionResult

object PermissionUtils {
    @JvmStatic
    fun checkPermission(context: Context): Boolean = Settings.canDrawOverlays(context)

    /** Opens the system's overlay setting for this app; the result is the permission as it then stands. */
    @JvmStatic
    fun requestPermission(activity: Activity, onPermissionResult: OnPermissionResult) {
        if (!checkPermission(activity)) {
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName))
            try {
                activity.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // No settings screen to send the user to.
            }
        }
        onPermissionResult.permissionResult(checkPermission(activity))
    }
}
