/*
 * Launches in viewModelScope, so the request is cancelled when the view model is cleared. It
 * builds params with Mobile.godGeneralRequest, then sends them through godDescentRequest.
 */
package com.welvidor.natives.ivp.chatroom.viewmodel

import androidx.lifecycle.viewModelScope
import com.welvidor.natives.ivp.common.http.executeRequest
import com.welvidor.natives.ivp.common.http.onSuccessElse
import com.welvidor.natives.ivp.common.http.protocol.Mobile
import kotlinx.coroutines.launch

internal fun RoomViewModel.reqGodDescentPrize(userId: Int, roomId: String, type: Int, extra: String) {
    viewModelScope.launch {
        val params = Mobile.godGeneralRequest(userId, roomId, type, extra)
        // On success, the handler receives true only when redirect equals 1; any other value, such
        // as 0 or 2, passes false.
        executeRequest { godDescentRequest(params) }
            .onSuccessElse { success ->
                godDescentHandler.handleRedirect(success.data.redirect == 1)
            }
    }
}
