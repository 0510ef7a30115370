/*
 * Fetches a user's sign-in info from the mobile service, either as the raw ResponseInfo or wrapped
 * in an HttpResult by dispatchResponse.
 */
package com.welvidor.natives.ivp.mainpage.signin

import com.welvidor.ivp.core.api.model.NetworkSignInInfo
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ResponseInfo
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import javax.inject.Inject

/**
 * Data source for the sign-in info request.
 */
class SignInDataSource @Inject constructor() {

    suspend fun fetchSignInInfo(userId: Int): ResponseInfo<NetworkSignInInfo> {
        // The request map holds cmd 1 and the userId, and NetManager builds the request body from
        // it.
        val params = hashMapOf("cmd" to 1, "userId" to userId)
        return NetManager.getMobileService().signInInfo(requestBody = NetManager.createStampedRequestBody(params))
    }

    /**
     * Wraps [fetchSignInInfo] in an [HttpResult].
     */
    suspend fun fetchSignInDataResult(userId: Int): HttpResult<NetworkSignInInfo> =
        dispatchResponse { fetchSignInInfo(userId) }
}
