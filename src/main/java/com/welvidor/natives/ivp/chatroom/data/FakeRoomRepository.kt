/*
 * Serves one fixed room-info response without touching the network, wherever this implementation
 * is bound as RoomRepository.
 */
package com.welvidor.natives.ivp.chatroom.data

import com.google.gson.Gson
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.response.RoomCommonInfoResponse
import javax.inject.Inject

class FakeRoomRepository @Inject constructor() : RoomRepository {
    /**
     * Fixed payload; fields not listed here get whatever Gson leaves for unset fields of
     * RoomCommonInfoResponse.
     */
    private val json = """
        {
            "avatarFrameId": 20002,
            "couponStatus": 0,
            "firstChargeImg": "https://cdn.example/www/ivp/images/first_charge_3x-v2.png?v=1",
            "isRankTopPck": 0,
            "loveEndTime": "",
            "loveName": "对",
            "loveOpen": 0,
            "pkHome": {
                "failNum": 0,
                "leftTimes": 0,
                "elviRen": 0
            },
            "rayTime": 0,
            "regTime": "2015-10-22 14:15:38",
            "result": 0,
            "rewardNum": "0",
            "surplusDay": "0",
            "weekGiftTip": 0
        }
    """.trimIndent()

    /**
     * Parsed once per instance, and every call reuses this object.
     */
    private val response = Gson().fromJson(json, RoomCommonInfoResponse::class.java)

    /**
     * Ignores roomId and always returns Success; copy sets isLive to 3 on each returned value and
     * leaves the parsed response unchanged.
     */
    override suspend fun getRoomCommonInfo(roomId: String): HttpResult<RoomCommonInfoResponse> {
        return HttpResult.Success(
            data = response.copy(isLive = 3),
        )
    }
}
