/*
 * Fetches recharge rebate data over the network for a user in a room. requestResult sends the map
 * through SimpleResultUseCase with request code 2416, while fetchRebateInfo posts it to the mobile
 * service's rechargeRebateInfo endpoint.
 */
package com.welvidor.natives.ivp.chatroom.activities

import com.welvidor.ivp.core.api.model.NetworkRebateInfo
import com.welvidor.ivp.core.api.model.SimpleResult
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.executeRequest
import com.welvidor.natives.ivp.common.http.protocol.Mobile
import com.welvidor.natives.ivp.common.usecase.SimpleResultUseCase
import javax.inject.Inject

/**
 * Both requests send the same user/room map built by Mobile.userRoomRequest.
 */
class NetworkRechargeRebateDataSource @Inject constructor(
    private val simpleResultUseCase: SimpleResultUseCase,
) : RechargeRebateDataSource() {
    override suspend fun requestResult(userId: Int, roomId: String): HttpResult<SimpleResult> {
        val map = Mobile.userRoomRequest(userId, roomId)
        return simpleResultUseCase.doRequest(2416, map)
    }

    override suspend fun fetchRebateInfo(userId: Int, roomId: String): HttpResult<NetworkRebateInfo> {
        val map = Mobile.userRoomRequest(userId, roomId)
        // executeRequest turns the service call into an HttpResult, and the map is sent as a
        // request body built by NetManager.createStampedRequestBody.
        return executeRequest {
            NetManager.mobileService.rechargeRebateInfo(body = NetManager.createStampedRequestBody(map))
        }
    }
}
