/*
 * Stamps the given parameter map into a request body and posts it to the send-gift endpoint,
 * returning the parsed response.
 */
package com.welvidor.natives.ivp.chatroom.gift

import com.welvidor.ivp.core.api.model.NetworkSendGift
import com.welvidor.natives.ivp.common.http.NetManager

suspend fun sendGiftResult(map: HashMap<String, Any>): NetworkSendGift =
    NetManager.mobileService.sendGift(requestBody = NetManager.toStampedRequestBody(map))
