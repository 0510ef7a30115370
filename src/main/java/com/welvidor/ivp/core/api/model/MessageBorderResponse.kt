/*
 * Carries a list of message borders, plus an optional version and current chat id.
 */
package com.welvidor.ivp.core.api.model

import com.welvidor.ivp.core.data.MessageBorder

data class MessageBorderResponse(
    val list: List<MessageBorder>,
    val version: String?,
    val currChatId: Int?,
)
