/*
 * Splits the content and extra strings of SDK text and custom system messages into
 * IMMessageContent and IMMessageExtra. The Message overloads delegate to the MessageContent
 * overloads, which accept only TextMessage and CustomSystemMessage and hand their strings to the
 * string parsers. Every path returns null instead of throwing: on other content types, null
 * strings, content too short to split, or extra JSON that fails to parse.
 */
package com.welvidor.rongim.message.parse

import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.rongim.config.CustomSystemMessage
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.message.TextMessage

object IMMessageParser {

    /**
     * dismantle [io.rong.imlib.model.Message]
     */
    @JvmStatic
    fun getContentFromRawMessage(message: Message): IMMessageContent? {
        return getContentFromRawMessage(message.content)
    }

    fun getExtraFromRawMessage(message: Message): IMMessageExtra? {
        return getExtraFromRawMessage(message.content)
    }

    fun stringContentToIMMessageContent(content: String?): IMMessageContent? {
        // Content of six characters or fewer is rejected, so a result always has a non-empty
        // message: a 6-character string gives null, a 7-character one a 1-character message.
        if (content == null || content.length <= 6) {
            return null
        }
        // The first six characters are the message prefix
        val prefix = content.substring(0, 6)
        // Since content starts with the prefix just taken, this drops exactly those six
        // characters.
        val message = content.removePrefix(prefix)
        return IMMessageContent(prefix, message)
    }

    fun stringExtraToIMMessageExtra(extra: String?): IMMessageExtra? {
        if (extra == null) {
            return null
        }
        return try {
            IvpCommonUtils.parseJsonToObject(IMMessageExtra::class.java, extra) as IMMessageExtra?
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The text of a message shown before the IM SDK's copy arrives. ConversationViewModel.createMessage
     * builds it as the SDK carries it (prefix + JSON), so it compares as it is.
     */
    fun localMessageContentToMessageContent(content: String?): String? {
        return content
    }

    fun getContentFromRawMessage(messageContent: MessageContent?): IMMessageContent? {
        return when (messageContent) {
            is TextMessage -> {
                stringContentToIMMessageContent(messageContent.content)
            }
            is CustomSystemMessage -> {
                stringContentToIMMessageContent(messageContent.content)
            }
            else -> {
                null
            }
        }
    }

    fun getExtraFromRawMessage(messageContent: MessageContent?): IMMessageExtra? {
        // A null messageContent fails both checks and returns null here.
        if (messageContent !is TextMessage && messageContent !is CustomSystemMessage) {
            return null
        }
        return stringExtraToIMMessageExtra(messageContent?.extra)
    }
}
