/*
 * Sends a gift by giftSn through seatRepository.runWithMap with 2364 and a map of user, room and
 * gift. A success shows the response's adapted message as a toast, and failures and errors go to
 * handleResult.
 */
package app.chatroom3

import com.welvidor.ivp.core.api.model.SimpleResult
import com.welvidor.ivp.core.api.model.adaptedMessage
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import app.network.error.handleResult
import app.ui2.ToastUtils

internal suspend fun LiveRoomViewModel.sendGift(giftSn: Int) {
    val imiMap = ImiRequestMap().apply {
        addUserId()
        put("roomId", roomId)
        put("giftSn", giftSn)
    }
    when (val result = seatRepository.runWithMap<SimpleResult>(2364, imiMap)) {
        is HttpResult.Success -> {
            ToastUtils.showToastText(result.data.adaptedMessage())
        }

        is HttpResult.Failure -> handleResult(result)
        is HttpResult.Error -> handleResult(result)
    }
}
