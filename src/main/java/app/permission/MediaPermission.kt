package app.permission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionMediator
import com.permissionx.guolindev.PermissionX
import com.welvidor.ivp.core.api.model.PublishMediaType

/** The Android 13+ read permission for picking media of [type] (images, videos or audio). */
fun mediaPermissions(type: PublishMediaType, count: Int): List<String> = listOf(
    when (type) {
        PublishMediaType.IMAGE -> Manifest.permission.READ_MEDIA_IMAGES
        PublishMediaType.VIDEO -> Manifest.permission.READ_MEDIA_VIDEO
        PublishMediaType.AUDIO -> Manifest.permission.READ_MEDIA_AUDIO
    }
)

/**
 * Asks [host] (a Fragment or a FragmentActivity) for [permissions] when one is not granted yet and
 * returns true: the caller stops there and the user picks again once granted. Returns false when all
 * are granted, so the caller goes on to pick.
 */
fun requestMediaPermission(host: Any, permissions: List<String>, type: PublishMediaType, callback: Function1<*, *>): Boolean {
    val activity = if (host is Fragment) host.requireActivity() else host as FragmentActivity
    if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
        return false
    }
    val mediator = if (host is Fragment) PermissionX.init(host) else PermissionX.init(activity)
    mediator.permissions(permissions).request { _, _, _ -> }
    return true
}

/**
 * Runs [action] once the storage read permission is granted. From Android 13 on that permission no
 * longer grants media; the media permissions above are asked for instead, so [action] runs at once.
 */
fun requestStoragePermission(mediator: PermissionMediator, host: Any?, action: () -> Any?) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        action()
        return
    }
    mediator.permissions(Manifest.permission.READ_EXTERNAL_STORAGE).request { allGranted, _, _ ->
        if (allGranted) action()
    }
}
