/*
 * Builds a parameter map for each of two gift pack requests and stamps it through
 * NetManager.createStampedRequestBody. It then sends the body inside dispatchResult and returns an
 * HttpResult typed to each response.
 */
package com.welvidor.natives.ivp.common.usecase

import com.welvidor.ivp.core.api.model.GetPackListResponse
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.mainpage.FoundGiftResponse
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResult
import com.welvidor.natives.ivp.user.UserDao
import javax.inject.Inject

class MyGiftPackUseCase @Inject constructor() {
    suspend fun collectAllGiftPack(ids: List<Int>, type: Int): HttpResult<GetPackListResponse> {
        // The user id comes from UserDao rather than an argument. The ids are sent as one
        // comma-joined string, so [3, 7] becomes "3,7".
        val params: HashMap<String, Any> = hashMapOf(
            "userId" to UserDao.getUidOrNegative(),
            "ids" to ids.joinToString(","),
            "type" to type,
        )
        return dispatchResult {
            NetManager.mobileService.collectAllMyGiftPack(
                map = NetManager.createStampedRequestBody(params),
            )
        }
    }

    /**
     * Takes the uid as an argument, unlike collectAllGiftPack, and sends a fixed version string
     * with it.
     */
    suspend fun myGiftPackList(uid: Int): HttpResult<FoundGiftResponse> {
        val params: HashMap<String, Any> = hashMapOf(
            "uid" to uid,
            "version" to "1.0.0"
        )
        return dispatchResult {
            NetManager.mobileService.myGiftPackList(
                body = NetManager.createStampedRequestBody(params),
            )
        }
    }
}
