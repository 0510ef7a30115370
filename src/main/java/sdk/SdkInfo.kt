package sdk

import android.os.Build

/** The header that the QQ SDK log writes once: the device and system it runs on. */
object SdkInfo {
    @JvmStatic
    fun describe(): String? =
        "SDK_INT:${Build.VERSION.SDK_INT} RELEASE:${Build.VERSION.RELEASE} MODEL:${Build.MODEL} BRAND:${Build.BRAND}"
}
