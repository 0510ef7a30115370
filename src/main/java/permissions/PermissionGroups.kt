package permissions

import android.Manifest

object PermissionGroups {
    @JvmField
    val CAMERA = arrayOf(Manifest.permission.CAMERA)
}
