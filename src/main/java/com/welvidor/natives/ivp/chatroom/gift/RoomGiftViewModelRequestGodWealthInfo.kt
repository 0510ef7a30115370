/*
 * Requests god-wealth info and, on success, starts the view model's god-wealth timer from the
 * user's remaining value with the success tip enabled.
 */
package com.welvidor.natives.ivp.chatroom.gift

import com.welvidor.ivp.core.api.model.NetworkGodWealthInfo
import com.welvidor.ivp.core.util.longOrZero
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.dispatchRequest
import com.welvidor.natives.ivp.common.http.ifSuccess

suspend fun requestGodWealthInfoApply(map: HashMap<String, Any>, model: RoomGiftViewModel) {
    ifSuccess(result = dispatchRequest { godWealthInfoResult(map) }) {
        applyGodWealth(model, it)
    }
}

private fun applyGodWealth(model: RoomGiftViewModel, success: HttpResult.Success<out NetworkGodWealthInfo>) {
    // userGodWealth is read as a Long through longOrZero, which falls back to zero, so the timer
    // can start from 0.
    val remainder = success.data.userGodWealth.longOrZero()
    model.startGodWealthTimer(remainder, showSuccessTip = true)
}
