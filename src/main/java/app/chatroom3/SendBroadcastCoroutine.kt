/*
 * Sends a system broadcast to the current room as the current user. It then updates the balance on
 * success, or passes failures and errors to handleResult.
 */
package app.chatroom3

import com.welvidor.ivp.core.api.model.NetSendSystemBroadcastResult
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import app.lazy2.OneShot
import app.network.error.handleResult
import app.network.error.requestResult
import com.welvidor.natives.ivp.chatroom.viewmodel.requestSendSystemBroadcastResult

/**
 * The request goes through MobileService.sendSystemBroadcast (ACID 2157).
 */
suspend fun LiveRoomViewModel.sendSystemBroadcast(message: String) {
    val params = ImiRequestMap().also {
        it.addFromType()
        it["userId"] = currentUser.uid
        it["roomId"] = roomId
        it["content"] = message
    }
    val result = requestResult { requestSendSystemBroadcastResult(params) }
    if (result is HttpResult.Success) {
        // A null amount leaves the balance untouched; otherwise the amount is widened to Long.
        result.data.amount?.let { it1 -> balanceRepository.updateBalanceSimple(it1.toLong()) }
    }
    if (result is HttpResult.Failure) {
        if (result.code == 10431) {
            // Failure code 10431 also posts OneShot(true) to _runwayMutable. Every failure still
            // goes through handleResult afterwards.
            _runwayMutable.value = OneShot(true)
        }
        result.handleResult()
    }
    if (result is HttpResult.Error) {
        result.handleResult()
    }
}
