/*
 * Mutable holder for one conversation's settings: an Int userId, four Int or String fields, and a
 * Long timestamp.
 */
package com.welvidor.ivp.core.api.model

data class IMConversationConfig(
    var userId: Int,
    var freeNum: Int,
    var quickOpen: Int,
    var giftSn: String,
    var lockChat: Int,
    var timestamp: Long,
)
