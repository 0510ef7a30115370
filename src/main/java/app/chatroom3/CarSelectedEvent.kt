/*
 * Sends a runway request for a game code and handles the outcome. A success subscribes after
 * payment with status and the previous room. A failure shows a toast or gets the common handling.
 * An Error is left alone.
 */
package app.chatroom3

import app.lazy2.OneShot
import app.network.error.handleResult
import app.network.error.ifSuccess
import app.ui2.CommonUtils
import com.welvidor.ivp.core.UiText
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.sdk.R

internal suspend fun LiveRoomViewModel.carSelectedEvent(
    gameCode: String,
    previousRoomId: String
) {
    val result = sendRunwayRequest(gameCode)
    result.ifSuccess {
        subscribeAfterPay(status, previousRoomId)
    }
    when (result) {
        is HttpResult.Success -> Unit
        is HttpResult.Failure -> {
            val code = result.code
            when (code) {
                501 -> {
                    _toast.value = UiText.StringResource(R.string.imi_runway_gift_fail)
                }

                else -> handleResult(result)
            }
            // This runs on any failure, code 501 included. If the previous room isn't the current
            // one, its id is posted to seatMutable wrapped in a OneShot.
            if (!CommonUtils.isSameRoom(previousRoomId, roomId)) {
                seatMutable.value = OneShot(previousRoomId)
            }
        }

        is HttpResult.Error -> Unit
    }
}
