/*
 * Produces a device identifier, preferring a vendor OAID and falling back to a value stored under
 * the "imei" key. On OS versions below 10 and on Realme devices the OAID lookup is skipped. A
 * usable OAID overwrites the stored value. With nothing stored, a random UUID is created and
 * saved, so later calls return it again.
 */
package com.welvidor.deviceid

import android.content.Context
import android.text.TextUtils
import com.welvidor.ivp.core.util.SPUtil
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.isHonor
import com.welvidor.ivp.core.util.isHuawei
import com.welvidor.ivp.core.util.isOsVersionBelow10
import com.welvidor.ivp.core.util.isRealme
import kotlinx.coroutines.withTimeoutOrNull
import java.util.UUID

fun generateUuid(): String {
    return UUID.randomUUID().toString()
}

suspend fun generateOaid(context: Context): String? {
    // Huawei, then Honor, get their own SDK; every other device goes through MsaHelper.
    val oi = when {
        isHuawei() -> HuaWeiOaid()
        isHonor() -> NewHonorOaid()
        else -> MsaOaid()
    }
    Timber.i("start oaid: ${System.currentTimeMillis()}")
    // A lookup slower than 2000 ms is cancelled and yields null.
    val s = withTimeoutOrNull(2000L) { oi.getOaid(context) }
    Timber.i("end oaid: ${System.currentTimeMillis()}")
    return s
}

suspend fun getAdaptedDeviceId(context: Context): String? {
    if (isOsVersionBelow10() || isRealme()) {
        return getStoredDeviceId()
    }

    val oaid = generateOaid(context)
    Timber.i("oaid: $oaid")
    if (!oaid.isNullOrEmpty()) {
        SPUtil.getDefault().putValue("imei", oaid)
        return oaid
    }
    return getStoredDeviceId()
}

fun getStoredDeviceId(): String {
    var deviceId = SPUtil.getDefault().getString("imei")
    if (TextUtils.isEmpty(deviceId)) {
        deviceId = generateUuid()
        Timber.i("deviceId(guid): $deviceId")
        SPUtil.getDefault().putValue("imei", deviceId)
    }
    return deviceId!!
}
