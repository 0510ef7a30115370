/*
 * Message entry of view type 30 with a colored tag, a self flag, a user and a text, using a
 * transparent border unless another is passed.
 */
package com.welvidor.natives.ivp.message

import androidx.annotation.ColorInt
import com.welvidor.natives.ivp.message.border.MBorder
import com.welvidor.natives.ivp.message.border.MBorderKt.createTransparentBorder

data class MNorsatiaPrize(
    override val viewType: Int = 30,
    // 默认给透明边框
    override val border: MBorder = createTransparentBorder(),
    val tag: String, // 排行类型
    @ColorInt val tagColor: Int, // 排行类型颜色
    val self: Boolean, // 是否是自己
    val user: MSimpleUser,
    val prizeString: String, // 中奖信息
) : MessageType()
