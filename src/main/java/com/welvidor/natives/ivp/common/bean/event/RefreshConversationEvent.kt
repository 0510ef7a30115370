package com.welvidor.natives.ivp.common.bean.event

/**
 * 刷新单个会话
 */
data class RefreshConversationEvent(
    val targetId: String,
)
