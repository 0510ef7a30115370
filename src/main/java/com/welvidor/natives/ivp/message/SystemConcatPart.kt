package com.welvidor.natives.ivp.message

/**
 * 系统消息分段数据结构
 */
data class SystemConcatPart(
    val text: String = "",
    val color: String = "",
    val bold: Boolean = false,
)
