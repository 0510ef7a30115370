/*
 * Records one donation: the giver's id, nickname, avatar, levels and badge type, the gift serial
 * and count, its points and the time it was added.
 */
package com.welvidor.ivp.core.api.model

data class NetFamilyDonateItem(
    val addTime: String,
    val avatarUrl: String,
    val giftNum: Int,
    val giftSn: Int,
    val point: Int,
    val richLevel: Int,
    val uid: String,
    val userBadgeType: Int,
    val userNickname: String,
    val vipLevel: Int,
)
