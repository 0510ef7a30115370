package com.welvidor.natives.ivp.message.model

/**
 * 礼物广播解析结果。
 */
data class RSendGift(
    val roomId: String,
    val sender: RUser,
    val receiver: RUser,
    val giftId: Int,
    /** msg 首段，礼物图片后缀，`.` 前为礼物 id。 */
    val giftUrlPostfix: String,
    /** 礼物名（已 decodeUnicode）。 */
    val giftName: String,
    /** 本包礼物数量。 */
    val giftNum: Int,
    /** 取自 giftCycle 字段。 */
    val sendTime: Int,
    /** 取自 lianSongTime 字段。 */
    val lianSongTime: Int,
    /** 是否豪华礼物（wasterGift 非 0）。 */
    val luxury: Boolean,
    /** 命令文本（已 URLDecoder 解码），为空时为 null。 */
    val command: String?,
    /** 取自 onlyKey 字段，为空时为 null。 */
    val onlyKey: String?,
)
