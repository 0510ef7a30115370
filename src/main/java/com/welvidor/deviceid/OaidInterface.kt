package com.welvidor.deviceid

import android.content.Context

/** One way to read the device's OAID; null when the device or its id service gives none. */
interface OaidInterface {
    suspend fun getOaid(context: Context): String?
}
