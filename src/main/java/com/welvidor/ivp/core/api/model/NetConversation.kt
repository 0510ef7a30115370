package com.welvidor.ivp.core.api.model

/**
 * latestMessage is nullable, so callers must handle a conversation without one.
 */
data class NetConversation(
    val latestMessage: NetLatestMessage?,
    val targetId: String,
    /** The IM conversation type's value; null when the server leaves it out (read as private). */
    val conversationType: Int? = null,
)
