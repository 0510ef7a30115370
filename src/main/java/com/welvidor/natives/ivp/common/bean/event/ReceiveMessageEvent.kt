/*
 * Wraps a received RongIM message as an event; updateUnreadCount defaults to true unless the
 * poster passes false.
 */
package com.welvidor.natives.ivp.common.bean.event

import io.rong.imlib.model.Message

data class ReceiveMessageEvent(
    val message: Message,
    val updateUnreadCount: Boolean = true,
)
