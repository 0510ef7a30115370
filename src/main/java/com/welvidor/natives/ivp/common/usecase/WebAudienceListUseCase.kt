/*
 * Fetches one page of a room's audience list from the web service, putting sorting, page and page
 * size into the URL path and returning null instead of throwing when the request fails.
 */
package com.welvidor.natives.ivp.common.usecase

import com.welvidor.ivp.core.api.model.NetworkAudienceList
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.protocol.RequestParams
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper
import javax.inject.Inject

class WebAudienceListUseCase @Inject constructor() {
    suspend fun requestAudienceList(
        sorting: String,
        roomId: Int,
        page: Int = 1,
        pageSize: Int = 40,
    ): NetworkAudienceList? {
        // With the defaults the path ends in userlist/<sorting>/1/40/, followed by
        // RequestParams.a().
        val webUrl = UrlHelper.baseUrl() + "mobile/userlist/$sorting/$page/$pageSize/" + RequestParams.a()
        return try {
            NetManager.webService.getAudienceList(webUrl = webUrl, roomId = roomId)
        } catch (e: Exception) {
            Timber.d(e.toString())
            null
        }
    }
}
