package compat

import android.os.Build

object SdkVersion {
    /** Android 10 (API 29) or later, where media goes through MediaStore. */
    @JvmStatic
    fun isAtLeastQ(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}
