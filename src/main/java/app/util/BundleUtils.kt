package app.util

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.BundleCompat
import androidx.core.view.MenuItemCompat
import androidx.fragment.app.Fragment
import com.welvidor.natives.ivp.common.bean.FileDownloadInfo
import com.welvidor.natives.ivp.profile.media.editphoto.PhotoEditActivity

/**
 * Bundle and argument helpers: building argument bundles, reading parcelables on every API level,
 * and a few small lookups that fragments and loaders share.
 */
object BundleUtils {
    /** A bundle holding [pairs] (values of the types a Bundle takes). */
    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)

    /** Same as [bundleOf]. */
    @JvmStatic
    fun createBundle(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)

    /** The parcelable of class [clazz] under [key], or null. */
    @JvmStatic
    fun <T : Parcelable> getParcelableCompat(bundle: Bundle, key: String, clazz: Class<T>): T? =
        BundleCompat.getParcelable(bundle, key, clazz)

    /** The parcelable list of [clazz] items under [key], or null. */
    @JvmStatic
    fun <T : Parcelable> getParcelableList(bundle: Bundle, key: String, clazz: Class<out T>): ArrayList<T>? =
        BundleCompat.getParcelableArrayList(bundle, key, clazz)

    /** Same as [getParcelableList]. */
    @JvmStatic
    fun <T : Parcelable> getParcelableArrayList(bundle: Bundle, key: String, clazz: Class<out T>): ArrayList<T>? =
        BundleCompat.getParcelableArrayList(bundle, key, clazz)

    /** A download of [url] into the file at [path]. */
    @JvmStatic
    fun createDownloadInfo(path: String, url: String): FileDownloadInfo = FileDownloadInfo().apply {
        this.path = path
        this.url = url
    }

    /** The tint of [item]'s icon, or null. */
    @JvmStatic
    fun getIconTintList(item: MenuItem): ColorStateList? = MenuItemCompat.getIconTintList(item)

    /** Asks for one permission: [onGranted] runs when it is given, [onDenied] when refused. */
    @JvmStatic
    fun registerPermissionLauncher(
        activity: ComponentActivity,
        onGranted: () -> Unit,
        onDenied: () -> Unit,
    ): ActivityResultLauncher<String> =
        activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) onGranted() else onDenied()
        }

    /** The photo editor that hosts [fragment]. */
    @JvmStatic
    fun requireEditActivity(fragment: Fragment): PhotoEditActivity = fragment.requireActivity() as PhotoEditActivity

    /** Same as [requireEditActivity]. */
    @JvmStatic
    fun requirePhotoEditActivity(fragment: Fragment): PhotoEditActivity = requireEditActivity(fragment)
}
