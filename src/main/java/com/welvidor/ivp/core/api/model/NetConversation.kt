package com.welvidor.ivp.core.api.model

/**
 * latestMessage is nullable, so callers must handle a conversation without one.
 */
data class NetConversation(
    val latestMessage: NetLatestMessage?,
    val targetId: String,
)
