/*
 * Fetches the gift store by stamping a user-id-only request built from UserDao.getUidOrNegative()
 * and posting it to the gift store endpoint.
 */
package com.welvidor.natives.ivp.chatroom.gift

import com.welvidor.ivp.core.api.model.NetworkGiftStoreWrapper
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.protocol.Mobile
import com.welvidor.natives.ivp.user.UserDao

suspend fun requestGiftStoreResult(): NetworkGiftStoreWrapper =
    NetManager.mobileService.giftStore(
        requestBody = NetManager.toStampedRequestBody(Mobile.userOnlyIdRequest(UserDao.getUidOrNegative())),
    )
