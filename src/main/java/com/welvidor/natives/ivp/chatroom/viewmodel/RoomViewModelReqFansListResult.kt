/*
 * Requests the fast fans list, sending the room view model's pendingMessage as the stamped request
 * body and returning the service response unchanged.
 */
package com.welvidor.natives.ivp.chatroom.viewmodel

import com.welvidor.natives.ivp.chatroom.entity.FastFansListResponse
import com.welvidor.natives.ivp.common.bean.ResponseInfo
import com.welvidor.natives.ivp.common.http.NetManager

internal suspend fun reqFansListResult(
    model: RoomViewModel
): ResponseInfo<FastFansListResponse> {
    return NetManager.getMobileService().fastFansList(
        body = NetManager.createStampedRequestBody(model.pendingMessage)
    )
}
