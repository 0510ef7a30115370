package com.welvidor.ivp.core.api.model

/**
 * 下一战队等级物品
 *
 * @param buyRestrict 限购数量
 * @param contributePoint 消耗的贡献值
 * @param giftDesc 物品描述
 * @param giftImgUrl 物品图片Url
 * @param giftName 物品名称
 * @param giftSn 物品Id
 * @param goldValue 物品价值
 */
data class NetFamilyNextLevelGoods(
    val buyRestrict: Int,
    val contributePoint: Int,
    val giftDesc: String?,
    val giftImgUrl: String?,
    val giftName: String?,
    val giftSn: Int,
    val goldValue: Int
)
