/*
 * Groups a list of conversations with a hasMore flag and an Int result code.
 */
package com.welvidor.ivp.core.api.model

data class NetConversationList(
    val conversations: List<NetConversation>,
    val hasMore: Boolean,
    val result: Int,
)
