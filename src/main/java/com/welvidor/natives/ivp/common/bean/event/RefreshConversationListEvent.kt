/*
 * Carries no data; toString returns a fixed name instead of the default hash-based string.
 */
package com.welvidor.natives.ivp.common.bean.event

/**
 * 消息--->>刷新会话列表
 */
class RefreshConversationListEvent {
    override fun toString(): String {
        return "RefreshConversationListEvent()"
    }
}
