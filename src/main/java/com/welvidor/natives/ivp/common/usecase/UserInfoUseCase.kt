/*
 * Fetches a user's info for a room in two layers: fetchUserInfo makes the raw mobile-service call
 * and returns its ResponseInfo, while parsedUserInfo runs that same call through dispatchResponse
 * to get an HttpResult.
 */
package com.welvidor.natives.ivp.common.usecase

import com.welvidor.ivp.core.api.model.NetworkUserInfo
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ResponseInfo
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.http.protocol.Mobile
import javax.inject.Inject

class UserInfoUseCase @Inject constructor() {
    suspend fun parsedUserInfo(
        userId: Int,
        roomId: Int,
    ): HttpResult<NetworkUserInfo> {
        return dispatchResponse { fetchUserInfo(userId, roomId) }
    }

    suspend fun fetchUserInfo(userId: Int, roomId: Int): ResponseInfo<NetworkUserInfo> {
        // The request map comes from Mobile.zUserRequest rather than being built here.
        val params = Mobile.zUserRequest(userId, roomId)
        return NetManager.mobileService.userInfo(requestBody = NetManager.createStampedRequestBody(params))
    }
}
