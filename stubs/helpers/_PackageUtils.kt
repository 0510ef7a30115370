// Stand-in for the ShanYan SDK's package helper (not served): the package name that resource lookups use.
package helpers

import android.content.Context

object _PackageUtils {
    @JvmStatic
    fun getInstance(): _PackageUtils = this

    @JvmStatic
    fun getPackageName(context: Context?): String? = context?.packageName
}
