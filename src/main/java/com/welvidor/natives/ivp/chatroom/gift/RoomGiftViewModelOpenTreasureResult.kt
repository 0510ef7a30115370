/*
 * Stamps the given parameter map into a request body and posts it to the open-treasure endpoint,
 * returning the response wrapper unprocessed.
 */
package com.welvidor.natives.ivp.chatroom.gift

import com.welvidor.ivp.core.api.model.NetworkOpenTreasure
import com.welvidor.natives.ivp.common.bean.ResponseInfo
import com.welvidor.natives.ivp.common.http.NetManager

suspend fun openTreasureResult(map: HashMap<String, Any>): ResponseInfo<NetworkOpenTreasure> =
    NetManager.mobileService.openTreasure(
        requestBody = NetManager.toStampedRequestBody(map))
