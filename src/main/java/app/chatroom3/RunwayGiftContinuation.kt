/*
 * Sends a runway request for a gift and subscribes after payment on success. Failure code 501
 * shows the runway failure toast and sends a runway error message to the chat, and other codes go
 * to handleResult. An Error is ignored.
 */
package app.chatroom3

import app.network.error.handleResult
import app.network.error.ifSuccess
import com.welvidor.ivp.core.UiText
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.message.MessageConverter
import com.welvidor.natives.ivp.sdk.R

internal suspend fun LiveRoomViewModel.runwayGift(gift: String) {
    val result = sendRunwayRequest(gift)
    result.ifSuccess {
        subscribeAfterPay()
    }
    when (result) {
        is HttpResult.Success -> Unit
        is HttpResult.Failure -> {
            when (result.code) {
                501 -> {
                    _toast.value = UiText.StringResource(R.string.imi_runway_gift_fail)
                    sendMessage(MessageConverter.parseRunWayError())
                }

                else -> handleResult(result)
            }
        }

        is HttpResult.Error -> Unit
    }
}
