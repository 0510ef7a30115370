package com.welvidor.rongim.message

import com.welvidor.rongim.config.SignalMessage
import io.rong.imlib.model.Message
import app.callback.CallbackHub

/**
 * 信号消息转换器
 * 负责处理信号消息的解析和转换
 */
object SignalMessageConverter {

    /**
     * 解析信号消息
     * 从融云消息中提取信号消息内容并处理
     */
    fun handleSignalMessage(message: Message) {
        // Content of any other type returns before logging.
        val signalMessage = message.content as? SignalMessage ?: return
        val content = signalMessage.content
        CallbackHub.logInfo()

        // substring(0, 6) needs at least six characters. Content of six or fewer is left
        // untouched.
        if (!content.isNullOrEmpty() && content.length > 6) {
            content.removePrefix(content.substring(0, 6))
        }
    }
}
