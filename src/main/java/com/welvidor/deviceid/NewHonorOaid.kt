/*
 * Fetches the OAID from the Honor advertising identifier client on Dispatchers.IO. It returns null
 * when the id is empty or all zeros, or when the client throws IOException.
 */
package com.welvidor.deviceid

import android.content.Context
import com.hihonor.ads.identifier.AdvertisingIdClient
import com.welvidor.ivp.core.util.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

class NewHonorOaid : OaidInterface {
    override suspend fun getOaid(context: Context): String? {
        return withContext(Dispatchers.IO) {
            try {
                val info = AdvertisingIdClient.getAdvertisingIdInfo(context.applicationContext)
                Timber.i("honor AdvertisingIdInfo id=${info.id}, isLimitAdTrackingEnabled=${info.isLimit}")
                if (!isInvalidOaid(info.id)) {
                    info.id
                } else {
                    null
                }
            } catch (e: IOException) {
                // Only IOException is caught here; returning null makes getAdaptedDeviceId fall
                // back to the stored identifier.
                null
            }
        }
    }
}
