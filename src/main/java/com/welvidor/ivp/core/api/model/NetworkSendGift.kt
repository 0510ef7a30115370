/*
 * Holds a send result whose code, amounts and message are never null, while the room-attribute and
 * limit fields may be null.
 */
package com.welvidor.ivp.core.api.model

data class NetworkSendGift(
    val amount: Long,
    // Status code.
    val code: Int,
    val conchAmount: Long,
    val message: String,
    val responsestamp: String,
    val type: Int,
    val setRoomAttr: Int?,// 房间属性
    val limitFlag: Int?,// 是否超出限制数量
    val limitTips: String?, // 超出后提示
)
