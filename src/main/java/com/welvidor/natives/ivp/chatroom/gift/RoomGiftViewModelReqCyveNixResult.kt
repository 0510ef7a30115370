/*
 * Stamps the given parameter map into a request body and calls the receive-gift-pack endpoint,
 * returning its gift store wrapper.
 */
package com.welvidor.natives.ivp.chatroom.gift

import com.welvidor.ivp.core.api.model.NetworkGiftStoreWrapper
import com.welvidor.natives.ivp.common.http.NetManager

suspend fun reqCyveNixResult(map: HashMap<String, Any>): NetworkGiftStoreWrapper =
    NetManager.mobileService.receiveGiftPack(requestBody = NetManager.toStampedRequestBody(map))
