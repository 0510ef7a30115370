/*
 * Fetches the advertising id from the identifier client and returns it; returns null when
 * RoomUtils.isEmptyOrZeroUuid flags the id or the lookup throws.
 */
package app.coroutine2

import android.content.Context
import app.ui2.LogHolder
import app.util.RoomUtils
import com.huawei.hms.ads.identifier.AdvertisingIdClient

class AdvertisingIdFetcher(val context: Context) {
    fun invokeSuspend(): Any? {
        return try {
            val clientInfo = AdvertisingIdClient.getAdvertisingIdInfo(context.applicationContext)
            clientInfo.id
            clientInfo.isLimitAdTrackingEnabled
            LogHolder.logger.logInfo()
            val id = clientInfo.id
            if (RoomUtils.isEmptyOrZeroUuid(id)) {
                null
            } else {
                clientInfo.id
            }
        } catch (t: Throwable) {
            // Any Throwable from the lookup is logged as fatal and becomes null instead of
            // propagating.
            LogHolder.logger.logFatal()
            null
        }
    }
}
