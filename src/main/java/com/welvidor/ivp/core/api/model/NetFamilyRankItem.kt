package com.welvidor.ivp.core.api.model

/**
 * 排行项
 *
 * @param familyId 战队Id
 * @param familyName 战队名
 * @param familyImgUrl 战队图片Url
 * @param familyLevel 战队等级
 * @param score 总积分
 */
data class NetFamilyRankItem(
    val familyId: Int,
    val familyName: String,
    val familyImgUrl: String,
    val familyLevel: Int,
    val score: Int
)
