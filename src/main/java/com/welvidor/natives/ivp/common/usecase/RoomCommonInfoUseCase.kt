/*
 * Fetches room info for a user and room pair. Mobile.userRoomPairRequest builds the params,
 * NetManager stamps them into a body, and dispatchResult wraps the roomCommonInfo call into an
 * HttpResult.
 */
package com.welvidor.natives.ivp.common.usecase

import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.response.RoomCommonInfoResponse
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResult
import com.welvidor.natives.ivp.common.http.protocol.Mobile
import javax.inject.Inject

class RoomCommonInfoUseCase @Inject constructor() {
    suspend fun requestRoomCommonInfo(uid: Int, roomId: String): HttpResult<RoomCommonInfoResponse> {
        // Param building is left to Mobile.userRoomPairRequest, so the key names live there rather
        // than here.
        val params = Mobile.userRoomPairRequest(uid, roomId)
        return dispatchResult {
            NetManager.mobileService.roomCommonInfo(
                params = NetManager.createStampedRequestBody(params),
            )
        }
    }
}
