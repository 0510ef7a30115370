package com.welvidor.natives.ivp.common.bean.event

import io.rong.imlib.model.Message

/**
 * 消息Expansion更新事件
 */
data class MessageExpansionUpdateEvent(val expansion: Map<String, String>, val message: Message)
