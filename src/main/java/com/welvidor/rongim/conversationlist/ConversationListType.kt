/*
 * Four conversation list kinds, each with an Int value stored in fragment arguments.
 */
package com.welvidor.rongim.conversationlist

enum class ConversationListType(val value: Int) {

    // 站外消息列表（默认）
    OUT_ROOM(0),

    // 站外问候消息列表
    OUT_ROOM_GREETING(1),

    // 房间内消息列表
    ROOM(2),

    // 房间内问候消息列表
    ROOM_GREETING(3)
}
