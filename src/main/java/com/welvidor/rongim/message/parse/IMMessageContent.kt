/*
 * Pairs a message's prefix with the text after it, as split by IMMessageParser.
 */
package com.welvidor.rongim.message.parse

import com.welvidor.ivp.core.api.model.MessagePrefix

data class IMMessageContent(
    var prefix: String = MessagePrefix.CHAT.value,
    val message: String = "",
)
