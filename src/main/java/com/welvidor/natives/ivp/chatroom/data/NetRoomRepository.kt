/*
 * Fetches room common info from the network through RoomCommonInfoUseCase, sending the current
 * user's uid from UserDao with the requested room id.
 */
package com.welvidor.natives.ivp.chatroom.data

import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.response.RoomCommonInfoResponse
import com.welvidor.natives.ivp.common.usecase.RoomCommonInfoUseCase
import com.welvidor.natives.ivp.user.UserDao
import javax.inject.Inject

class NetRoomRepository @Inject constructor(
    private val roomCommonInfoUseCase: RoomCommonInfoUseCase,
) : RoomRepository {
    /**
     * The use case's HttpResult is returned as is, whether it is a success or not.
     */
    override suspend fun getRoomCommonInfo(roomId: String): HttpResult<RoomCommonInfoResponse> {
        return roomCommonInfoUseCase.requestRoomCommonInfo(
            uid = UserDao.getUidOrNegative(),
            roomId = roomId,
        )
    }
}
