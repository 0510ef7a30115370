/*
 * Submits a moon cake grab through seatRepository and reports the outcome as a BraroTiaResult
 * posted to braroTiaResultMutable. A success with result 0 posts a success entry with a styled
 * message. Failure codes 500 and 501 post a failed entry with a string resource. Every other
 * outcome goes to handleResult and posts nothing.
 */
package app.chatroom3

import android.text.SpannableStringBuilder
import android.text.SpannedString
import app.bindings.ChatUtils
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.api.model.SimpleResult
import com.welvidor.ivp.core.toDynamicString
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.sdk.R
import app.brarotia.BraroTiaResult
import app.network.error.handleResult

suspend fun LiveRoomViewModel.robMoonCake(receiverId: String, code: String) {
    // The holder is read once, so whichever branch runs posts to the same reference.
    val sender = braroTiaResultMutable
    val params = ImiRequestMap().also {
        it.addUserId()
        it["suid"] = currentUser.uid
        it["rcuid"] = receiverId
        it["onlyKey"] = code
        it["roomId"] = roomId
    }
    // Besides what addUserId puts in, the map carries the current user as suid, the receiver, the
    // caller's code as onlyKey and the room.
    val result = seatRepository.runWithMap<SimpleResult>(2411, params)
    when (result) {
        is HttpResult.Success -> {
            // Only result 0 emits a success BraroTiaResult. Any other result value emits nothing.
            if (result.data.result == 0) {
                // The text is built as a spannable so appendNumber can style the count. It is then
                // frozen into a SpannedString before being converted to the dynamic string.
                val message = SpannedString(SpannableStringBuilder().apply {
                    append("恭喜你抢到")
                    ChatUtils.appendNumber(this, "6")
                    append("个中秋月饼！")
                }).toDynamicString()
                sender.setValue(BraroTiaResult(1969, true, message, 0))
            }
        }
        is HttpResult.Failure -> {
            // Codes 500 and 501 become a failed BraroTiaResult with the localized message. Other
            // failures and errors go to handleResult.
            if (result.code == 500 || result.code == 501) {
                sender.setValue(
                    BraroTiaResult(
                        1969,
                        false,
                        UiText.StringResource(R.string.imi_rob_moon_cake_failed),
                        0
                    )
                )
            } else {
                result.handleResult()
            }
        }
        else -> result.handleResult()
    }
}
