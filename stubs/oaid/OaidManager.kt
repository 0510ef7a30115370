// Stand-in for the Heytap OpenID SDK's support check: supported only where the OpenID service's package is installed.
package oaid

import android.content.Context
import android.content.pm.PackageManager

object OaidManager {
    /** The SDK's state, set by its init (DeviceIdentifierResolver.getOaid). */
    @JvmField var isSdkInit = false
    @JvmField var isOaidSupport = false

    @JvmStatic
    fun isSupported(context: Context): Boolean = try {
        context.packageManager.getPackageInfo("com.heytap.openid", 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
