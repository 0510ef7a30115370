/*
 * Sends the user id and watch-history string to the mobile service's watched-list endpoint as a
 * stamped request body, with the call wrapped in dispatchResponse to produce its result.
 */
package com.welvidor.natives.ivp.mainpage.live.watch

import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.http.protocol.Mobile
import javax.inject.Inject

class WatchedDataSource @Inject constructor() {

    suspend fun fetchWatchedList(userId: Int, history: String) = dispatchResponse {
        NetManager.mobileService.watchedList(
            body = NetManager.createStampedRequestBody(
                Mobile.historyVersionRequest(userId, history)
            )
        )
    }

}
