/*
 * Sends a follow request: Mobile builds the parameters from followType and userIdB, NetManager
 * turns them into the body for followUser, and executeRequest runs the call, returning its
 * HttpResult.
 */
package com.welvidor.natives.ivp.common

import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.executeRequest
import com.welvidor.natives.ivp.common.http.protocol.Mobile

import javax.inject.Inject

class FollowUseCase @Inject constructor() {

    /**
     * 请求关注。
     */
    suspend fun requestFollow(followType: Int, userIdB: Int): HttpResult<Any> {
        val params = Mobile.getFollowParam(followType, userIdB)

        return executeRequest {
            NetManager.getMobileService().followUser(
                body = NetManager.createRequestBody(params)
            )
        }
    }
}
