package com.welvidor.natives.ivp.chatroom.gift

import com.welvidor.ivp.core.api.model.NetworkOpenTreasureList
import com.welvidor.natives.ivp.common.bean.ResponseInfo
import com.welvidor.natives.ivp.common.http.NetManager

/**
 * Posts params as a stamped request body to norsatiaStore and returns the wrapped open-treasure list.
 */
suspend fun requestTreasureList(params: HashMap<String, Any>): ResponseInfo<NetworkOpenTreasureList> {
    return NetManager.getMobileService().openTreasureList(
        body = NetManager.createStampedRequestBody(params)
    )
}
