/*
 * Looks up the device advertising id through the Honor ads identifier client and returns it, or
 * null when RoomUtils.isEmptyOrZeroUuid rejects the id or the lookup throws.
 */
package app.coroutine2

import android.content.Context
import app.ui2.LogHolder
import app.util.RoomUtils
import com.hihonor.ads.identifier.AdvertisingIdClient

class AdvertisingIdCoroutine(private val appContext: Context) {

    suspend operator fun invoke(): String? {
        return try {
            val advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(appContext.applicationContext)
            val logger = LogHolder.logger
            val id = advertisingIdInfo.id
            val str = arrayOfNulls<Any>(0)
            logger.logInfo(*str)

            val id2 = advertisingIdInfo.id
            if (RoomUtils.isEmptyOrZeroUuid(id2)) null else advertisingIdInfo.id
        } catch (e: Throwable) {
            val logger2 = LogHolder.logger
            val str2 = arrayOfNulls<Any>(0)
            logger2.logFatal(*str2)
            null
        }
    }
}
