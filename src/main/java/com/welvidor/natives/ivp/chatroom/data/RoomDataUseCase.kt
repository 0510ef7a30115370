/*
 * Requests the full room data for a user and room from the mobile service and returns the outcome
 * as an HttpResult.
 */
package com.welvidor.natives.ivp.chatroom.data

import com.welvidor.ivp.core.api.model.NetworkRoomData
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.http.protocol.Mobile
import javax.inject.Inject

class RoomDataUseCase @Inject constructor() {
    suspend fun requestRoomData(uid: Int, roomId: String): HttpResult<NetworkRoomData> {
        // The third argument is always the fixed string "0", whatever the caller passes.
        val param = Mobile.imRoomRequest(uid, roomId, "0")
        // dispatchResponse turns the service call's response into the HttpResult returned here.
        return dispatchResponse {
            // createStampedRequestBody builds the request body from the params before the request
            // is sent.
            NetManager.mobileService.roomData(
                body = NetManager.createStampedRequestBody(param)
            )
        }
    }
}
