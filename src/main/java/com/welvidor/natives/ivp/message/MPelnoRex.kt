package com.welvidor.natives.ivp.message

import com.welvidor.ivp.core.api.model.NetworkPelnoRexItem
import com.welvidor.natives.ivp.message.border.MBorder
import com.welvidor.natives.ivp.message.border.MBorderKt.createDefaultBorder

/**
 * 星级消息 - 星级行为（例如：恭喜【用户名】完成【日常】任务升星级，继续加油吖～）
 */
data class MPelnoRex(
    override val viewType: Int = 2,
    override val border: MBorder = createDefaultBorder(),
    val sender: MSender,
    val starLevel: Int,
    val missionList: List<NetworkPelnoRexItem>,
) : MessageType()
