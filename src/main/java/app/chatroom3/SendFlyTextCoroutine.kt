/*
 * Sends fly text to the current room as the current user. It then sets the balance from the
 * returned amount, or handles a failure.
 */
package app.chatroom3

import com.welvidor.ivp.core.api.model.NetworkFlyText
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import app.lazy2.OneShot
import app.network.error.handleResult
import app.network.error.requestResult
import com.welvidor.natives.ivp.chatroom.viewmodel.requestSendFlyTextResult

suspend fun LiveRoomViewModel.sendFlyText(text: String) {
    val myInfo = currentUser
    val from = myInfo.uid
    val fromName = myInfo.nickName
    val room = roomId
    val params = ImiRequestMap().also {
        it["userId"] = from
        it["fn"] = fromName
        // tid and tn are always sent as 0 and an empty string.
        it["tid"] = 0
        it["tn"] = ""
        it["msg"] = text
        it["rid"] = room
    }
    val result = requestResult { requestSendFlyTextResult(params) }
    if (result is HttpResult.Success) {
        balanceRepository.updateBalanceSimple(result.data.amount)
    }
    if (result is HttpResult.Failure) {
        // As in sendSystemBroadcast, code 10431 also posts OneShot(true) to _runwayMutable. Here
        // only Failure results reach handleResult.
        if (result.code == 10431) {
            _runwayMutable.value = OneShot(true)
        }
        result.handleResult()
    }
}
