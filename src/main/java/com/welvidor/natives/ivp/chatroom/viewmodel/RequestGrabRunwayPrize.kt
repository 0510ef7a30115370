/*
 * Posts the caller's parameters, wrapped in a stamped request body, to the runway-prize grab
 * endpoint and returns the service's ResponseInfo as is.
 */
package com.welvidor.natives.ivp.chatroom.viewmodel

import com.welvidor.ivp.core.api.model.NetworkGrabRunwayPrize
import com.welvidor.natives.ivp.common.bean.ResponseInfo
import com.welvidor.natives.ivp.common.http.NetManager

internal suspend fun requestGrabRunwayPrize(params: HashMap<String, Any>): ResponseInfo<NetworkGrabRunwayPrize> {
    // The first parameter keeps its default value
    return NetManager.mobileService.grabRunwayPrize(body = NetManager.createStampedRequestBody(params))
}
