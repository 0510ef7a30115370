/*
 * Stamps the given parameter map into a request body and calls the god-wealth info endpoint,
 * returning the response wrapper for dispatchRequest.
 */
package com.welvidor.natives.ivp.chatroom.gift

import com.welvidor.ivp.core.api.model.NetworkGodWealthInfo
import com.welvidor.natives.ivp.common.bean.ResponseInfo
import com.welvidor.natives.ivp.common.http.NetManager

suspend fun godWealthInfoResult(map: HashMap<String, Any>): ResponseInfo<NetworkGodWealthInfo> =
    NetManager.mobileService.godWealthInfo(requestBody = NetManager.toStampedRequestBody(map))
