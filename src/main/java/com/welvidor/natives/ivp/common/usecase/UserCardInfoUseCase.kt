/*
 * Fetches a user's card info: mId, userId and roomId go into a map that NetManager turns into a
 * stamped request body for the mobile service, and dispatchResponse wraps the call into an
 * HttpResult.
 */
package com.welvidor.natives.ivp.common.usecase

import com.welvidor.ivp.core.api.model.NetworkUserCardInfo
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import javax.inject.Inject

class UserCardInfoUseCase @Inject constructor() {
    suspend fun requestUserCardInfo(userId: Int, mId: Int, roomId: String): HttpResult<NetworkUserCardInfo> {
        val params = hashMapOf<String, Any>(
            "mId" to mId,
            "userId" to userId,
            "roomId" to roomId,
        )
        return dispatchResponse {
            NetManager.mobileService.userCardInfo(
                requestBody = NetManager.createStampedRequestBody(params),
            )
        }
    }
}
