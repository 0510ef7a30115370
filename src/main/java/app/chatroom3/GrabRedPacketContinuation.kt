/*
 * Grabs a red packet described by a BraroTiaModel. The request carries the user, the room and the
 * packet's own fields. The outcome is posted to braroTiaResultMutable under the packet's giftId. A
 * success builds a text with the won amount, and failure codes 500 and 501 post a failed result.
 * Every failure and error also goes through handleResult.
 */
package app.chatroom3

import android.text.SpannableStringBuilder
import android.text.SpannedString
import app.bindings.ChatUtils
import app.brarotia.BraroTiaModel
import app.brarotia.BraroTiaResult
import app.network.error.handleResult
import app.network.error.requestResult
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.toDynamicString
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.sdk.R

internal suspend fun LiveRoomViewModel.grabRedPacket(gift: BraroTiaModel) {
    val giftSn = gift.giftId

    // Sender and receiver come from fi and ti, and the command comes from remark.
    val map = hashMapOf<String, Any>(
        "userId" to currentUser.uid,
        "roomId" to roomId,
        "onlyKey" to gift.onlyKey,
        "sendUserId" to gift.fi,
        "receiveUserId" to gift.ti,
        "command" to gift.remark
    )

    val result = requestResult {
        // The map is passed through createStampedRequestBody before it is sent with the mobile
        // service's grabRedPacket call.
        NetManager.getMobileService().grabRedPacket(body = NetManager.createStampedRequestBody(map))
    }

    when (result) {
        is HttpResult.Success -> {
            val reward = result.data.amount
            // ChatUtils.appendNumber places the amount between two fixed text pieces. The builder
            // is copied into a SpannedString before toDynamicString.
            val resultText = SpannedString(SpannableStringBuilder().apply {
                append("恭喜你抢红包中奖")
                ChatUtils.appendNumber(this, reward.toString())
                append("金豆！")
            }).toDynamicString()
            braroTiaResultMutable.value = BraroTiaResult(giftSn, true, resultText, reward)
        }

        is HttpResult.Failure -> {
            val code = result.code
            if (code == 500 || code == 501) {
                val failedText = UiText.StringResource(R.string.imi_rob_red_failed)
                // A failed grab is posted with false and a reward of 0.
                braroTiaResultMutable.value = BraroTiaResult(giftSn, false, failedText, 0)
            }
            handleResult(result)
        }

        is HttpResult.Error -> handleResult(result)
    }
}
