// Stand-in for EasyFloat's com.lzf.easyfloat.utils.RomUtils: the ROM checks that its overlay-permission test makes.
package com.lzf.easyfloat.utils

import android.os.Build

object RomUtils {
    /** A system property (getprop), or null when it can't be read. */
    @JvmStatic
    fun getSystemProperty(propName: String): String? = try {
        Runtime.getRuntime().exec("getprop $propName").inputStream.bufferedReader().use { it.readLine() }
    } catch (e: Exception) {
        null
    }

    @JvmStatic
    fun checkIsOppoRom(): Boolean = Build.MANUFACTURER.contains("OPPO") || Build.MANUFACTURER.contains("oppo")

    @JvmStatic
    fun checkIsMeizuRom(): Boolean = getSystemProperty("ro.build.display.id")?.lowercase()?.contains("flyme") == true

    @JvmStatic
    fun checkIs360Rom(): Boolean = Build.MANUFACTURER.contains("QiKU") || Build.MANUFACTURER.contains("360")
}
