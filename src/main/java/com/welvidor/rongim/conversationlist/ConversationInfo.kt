package com.welvidor.rongim.conversationlist

import com.welvidor.ivp.core.data.IMUser

/**
 * One row of the conversation list: the other party [user], the conversation [type] (the IM
 * conversation type's value), the last message's text and time, whether the user sent it
 * ([outgoing]), the unread count, and whether the other party is on the user's blacklist.
 */
data class ConversationInfo(
    val type: Int = 0,
    val user: IMUser,
    val outgoing: Boolean = false,
    val messageText: String = "",
    val sentTime: Long = 0L,
    val unreadCount: Int = 0,
    val blocked: Boolean = false,
)
