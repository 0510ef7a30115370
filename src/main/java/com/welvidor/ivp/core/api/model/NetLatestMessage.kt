/*
 * Carries one message's content, extra data, type name, send time and sender id.
 */
package com.welvidor.ivp.core.api.model

data class NetLatestMessage(
    val content: String,
    val extra: String,
    val objectName: String,
    val sentTime: Long,
    val senderUserId: String,
)
