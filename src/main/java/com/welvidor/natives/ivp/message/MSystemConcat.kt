/*
 * Message entry of view type 5 that joins a leading part with a list of further parts under the
 * default border.
 */
package com.welvidor.natives.ivp.message

import com.welvidor.natives.ivp.message.border.MBorder
import com.welvidor.natives.ivp.message.border.MBorderKt.createDefaultBorder

/**
 * Only prefix and parts must be given, since both flags default to false.
 */
data class MSystemConcat(
    override val viewType: Int = 5,
    override val border: MBorder = createDefaultBorder(),
    val prefix: SystemConcatPart, // 前缀(等级图标，一般只有等级拼接有，但是麦上的贵族拼接没有前缀），可能会空
    val parts: List<SystemConcatPart>, // 普通文本列表(包含图片列表)
    val fireLevelUpgrade: Boolean = false, // 火种等级升级
    val isForBroadcast: Boolean = false,
) : MessageType()
