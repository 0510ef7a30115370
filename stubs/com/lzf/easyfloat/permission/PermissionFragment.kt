// Stand-in for EasyFloat's com.lzf.easyfloat.permission.PermissionFragment: a headless fragment that
// opens the overlay setting and hands the permission, as it then stands, to the waiting callback.
package com.lzf.easyfloat.permission

import android.app.Fragment
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import com.lzf.easyfloat.interfaces.OnPermissionResult

@Suppress("DEPRECATION")
class PermissionFragment : Fragment() {
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        startActivityForResult(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName)), 199)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != 199) return
        onPermissionResult?.permissionResult(PermissionUtils.checkPermission(activity))
        onPermissionResult = null
        fragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    companion object {
        /** The callback of the pending request. */
        @JvmField
        var onPermissionResult: OnPermissionResult? = null
    }
}
