/*
 * Answers device checks from android.os.Build: whether the OS release is below 10, and whether the
 * manufacturer or brand matches particular vendor names.
 */
package com.welvidor.ivp.core.util

import android.os.Build
import java.util.Locale

/*
* 判断版本是10以下，返回true，反正返回false
* */
fun isOsVersionBelow10(): Boolean {
    // The regex keeps the leading major.minor part, so "9.0.1" becomes 9.0; "11" does not match
    // the regex and parses as 11.0.
    val systemVersionIndex = android.os.Build.VERSION.RELEASE.replace(
        "(\\d+[.]\\d+)(.*)".toRegex(), "$1"
    ).toDouble()
    Log.i("osVersion: $systemVersionIndex")
    return (systemVersionIndex < 10.0)
}
/*
* 判断机型是华为还是荣耀，是返回true，反正返回false
* */
fun isHuaweiOrHonor(): Boolean {
    return isHuawei() || isHonor()
}

fun isHuawei(): Boolean {
    return android.os.Build.MANUFACTURER.trim().equals("HUAWEI", true)
}

fun isXiaomi(): Boolean {
    return Build.MANUFACTURER.equals("Xiaomi", true)
}

fun isHonor(): Boolean {
    return Build.BRAND.trim().uppercase(Locale.getDefault()).contains("HONOR")
}

fun isOppo(): Boolean {
    return if (Build.BRAND.trim().uppercase(Locale.getDefault()).contains("OPPO")) {
        Log.d("device brand", "OPPO")
        true
    } else false
}

fun isRealme(): Boolean {
    return Build.BRAND.trim().uppercase(Locale.getDefault()).contains("REALME")
}
