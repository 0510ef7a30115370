/*
 * Builds the parameter map for the guardian list request and sends it to the mobile service as a
 * stamped body. requestGuardianList derives the index flag from whether a room id was given, then
 * returns the raw HttpResult for the caller to handle.
 */
package com.welvidor.natives.ivp.guard

import com.welvidor.natives.ivp.chatroom.entity.GuardianResponse
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import javax.inject.Inject

class GuardianListUseCase @Inject constructor() {
    fun buildRequestMap(roomId: String, uid: Int, userId: Int, includeRoomId: Boolean): HashMap<String, Any?> {
        return ImiRequestMap().apply {
            put("roomId", roomId)
            put("uid", uid)
            put("userId", userId)
            // The flag is inverted here: includeRoomId true puts index 0 and false puts index 1,
            // while roomId is added either way.
            put("index", if (includeRoomId.not()) 1 else 0)
        }
    }

    suspend fun requestGuardianList(
        roomId: String,
        uid: Int,
        userId: Int,
    ): HttpResult<GuardianResponse> {
        // includeRoomId is true for any non-empty roomId, so "123" gives index 0 and "" gives
        // index 1.
        val requestMap = buildRequestMap(
            roomId = roomId,
            uid = uid,
            userId = userId,
            includeRoomId = roomId.isNotEmpty(),
        )

        return dispatchResponse {
            NetManager.mobileService.guardianList(requestBody = NetManager.createStampedRequestBody(requestMap))
        }
    }
}
