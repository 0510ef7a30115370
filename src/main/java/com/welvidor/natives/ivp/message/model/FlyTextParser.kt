/*
 * Turns a fly-screen text JSON message into an RFlyText, and through toChat into an MChat. The msg
 * field is URL-decoded before it is split, and only its first `|` segment becomes the content.
 */
package com.welvidor.natives.ivp.message.model

import com.welvidor.ivp.core.util.isNonZero
import com.welvidor.natives.ivp.message.MChat
import com.welvidor.natives.ivp.message.MessageParseUtil
import com.welvidor.natives.ivp.message.fn
import com.welvidor.natives.ivp.message.fi
import com.welvidor.natives.ivp.message.fiHide
import com.welvidor.natives.ivp.message.msg
import org.json.JSONObject

/**
 * 飞屏文字解析。
 *
 * msg 字段解码后按 `|` 分段，只取首段为飞屏显示文字。
 */
object FlyTextParser {

    @JvmStatic
    fun parse(json: JSONObject): RFlyText? {
        val msg = json.msg
        val decoded = with(MessageParseUtil) { msg.urlDecode() }
        // After decoding, "hi|abc" splits into ["hi", "abc"] and content is "hi"; a msg without
        // `|` is used whole.
        val parts = decoded.split("|")
        if (parts.isEmpty()) return null
        val content = parts[0]
        return RFlyText(
            sender = RUser(
                uid = json.fi,
                nickname = MessageParseUtil.decodeUnicode(json.fn),
                hide = json.fiHide.isNonZero(),
            ),
            content = content,
        )
    }

    /**
     * Delegates to the RFlyText.toChat extension, which sets flyText = true on the chat.
     */
    @JvmStatic
    fun toChat(flyText: RFlyText): MChat = flyText.toChat()
}
