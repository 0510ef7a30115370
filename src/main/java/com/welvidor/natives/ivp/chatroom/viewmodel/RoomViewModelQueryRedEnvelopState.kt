/*
 * Queries a red envelope's state and publishes the returned data to the room view model's balance
 * live data.
 */
package com.welvidor.natives.ivp.chatroom.viewmodel

import com.welvidor.natives.ivp.common.bean.RedEnvelopeBean
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.http.onAny
import com.welvidor.natives.ivp.common.http.onSuccess
import com.welvidor.natives.ivp.common.http.protocol.Mobile

internal suspend fun queryRedEnvelopState(
    bean: RedEnvelopeBean,
    i: Int,
    model: RoomViewModel,
) {
    // The key request is built from the envelope's info and room id together with the caller's
    // index i.
    val map = Mobile.onlyKeyRequest(bean.info, i, bean.roomId)
    dispatchResponse { queryRedEnvelopStateResult(map) }
        .onSuccess { success ->
            model.balanceLiveData.value = success.data
        }
        .onAny {
            // The onAny handler clears the balance to null.
            model.balanceLiveData.value = null
        }
}
