package com.welvidor.natives.ivp.message.model

/**
 * 飞屏文字解析结果。
 */
data class RFlyText(
    val sender: RUser,
    val content: String,
) {
    /** 显示文本，格式为 "昵称: 内容"。 */
    val displayText: String = "${sender.nickname}: $content"
}
