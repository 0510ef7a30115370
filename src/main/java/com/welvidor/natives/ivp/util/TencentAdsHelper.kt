/*
 * Produces lowercase MD5 strings of the Android ID and the device MAC address. The MAC comes from
 * WifiManager below API 23 and from the wlan0 interface up to API 28. Above API 28 it stays empty
 * before hashing.
 */
package com.welvidor.natives.ivp.util

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.md5
import java.net.NetworkInterface
import java.util.Enumeration
import java.util.Locale

object TencentAdsHelper {
    @JvmStatic
    fun getAndroidIdMd5(context: Context): String {
        return Settings.System.getString(context.applicationContext.contentResolver, Settings.Secure.ANDROID_ID)
            .md5()
            .lowercase(Locale.getDefault())
    }

    /**
     * 返回 MAC 地址去掉冒号后的 md5（小写）
     */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getMacMd5(context: Context): String {
        var mac = ""
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            val wm = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo = wm.connectionInfo
            mac = wifiInfo?.macAddress ?: ""
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            mac = getWlanMacAddress()
        }
        Timber.i("mac: $mac")
        // Colons are stripped before hashing, so aa:bb:cc:dd:ee:ff and aabbccddeeff hash alike.
        // The last lowercase call decides the output case.
        val md5Mac = mac
            .replace(":", "")
            .md5()
            .uppercase(Locale.getDefault())
            .lowercase(Locale.getDefault())
        Timber.i("md5 mac: $md5Mac")
        return md5Mac
    }

    private fun getWlanMacAddress(): String {
        try {
            // Only the interface named wlan0 (any case) is used. A null hardware address, no
            // match, or any exception all end in an empty string.
            val nis = NetworkInterface.getNetworkInterfaces() as Enumeration<NetworkInterface>
            for (ni in nis.iterator()) {
                if (ni.name.equals("wlan0", ignoreCase = true)) {
                    val macBytes: ByteArray = ni.hardwareAddress ?: break
                    val macSb = StringBuilder()
                    for (b in macBytes) {
                        // Each byte becomes two uppercase hex digits and a colon, so bytes 0x0A
                        // and 0xFF give 0A:FF:. The trailing colon is deleted below.
                        macSb.append(String.format("%02X:", b))
                    }
                    if (macSb.isNotEmpty()) {
                        macSb.deleteCharAt(macSb.length - 1)
                    }
                    return macSb.toString()
                }
            }
        } catch (e: Exception) {
        }

        return ""
    }
}
