package com.welvidor.natives.ivp.chatroom.viewmodel

import com.welvidor.natives.ivp.common.bean.PkInfoResponse
import com.welvidor.natives.ivp.common.bean.ResponseInfo
import com.welvidor.natives.ivp.common.http.NetManager

/**
 * 获取pk信息
 */
internal suspend fun RoomViewModel.pkInfoRequest(): ResponseInfo<PkInfoResponse> =
    NetManager.mobileService.pkInfo(body = NetManager.createStampedRequestBody(pendingMessage))
