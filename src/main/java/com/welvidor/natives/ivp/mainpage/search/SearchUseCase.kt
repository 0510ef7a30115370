/*
 * Runs a keyword search for a user id. It builds a `Mobile` request, wraps it with
 * `createStampedRequestBody`, and returns the `HttpResult` from `executeRequest`.
 */
package com.welvidor.natives.ivp.mainpage.search

import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.SearchResponse
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.executeRequest
import com.welvidor.natives.ivp.common.http.protocol.Mobile
import javax.inject.Inject

class SearchUseCase @Inject constructor() {
    /**
     * This is a suspend function, so callers must run it from a coroutine or another suspend
     * function.
     */
    suspend fun requestSearch(uid: Int, keyword: String): HttpResult<SearchResponse> {
        val request = Mobile.uidKeywordRequest(uid, keyword)
        return executeRequest {
            NetManager.mobileService.search(body = NetManager.createStampedRequestBody(request))
        }
    }
}
