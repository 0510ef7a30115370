/*
 * Queries a user's currency balances. Mobile.userIdOnlyRequest builds the parameters, NetManager
 * stamps them into a request body, and dispatchResponse wraps the reply in an HttpResult for the
 * caller to check.
 */
package com.welvidor.natives.ivp.common

import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.response.QueryCurrencyResponse
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.http.protocol.Mobile
import javax.inject.Inject

class QueryBalanceUseCase @Inject constructor() {
    suspend fun queryBalance(userId: Int): HttpResult<QueryCurrencyResponse> {
        val params = Mobile.userIdOnlyRequest(userId)
        return dispatchResponse {
            NetManager.mobileService.balance(body = NetManager.createStampedRequestBody(params))
        }
    }
}
