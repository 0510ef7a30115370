/*
 * Pairs a sender with message content and builds a display string from the nickname and content.
 */
package app.message.bus

import app.chat.message.RongUtils
import com.welvidor.natives.ivp.message.model.RUser

public data class RFlyText(
    val sender: RUser,
    val content: String
) {
    val text: String = RongUtils.concatThreeStrings(sender.nickname, ": ", content)
}
