package com.welvidor.ivp.core.api.model

/**
 * Vip 成员
 *
 * @param avatarUrl 头像
 * @param nickName 昵称
 * @param userId 用户Id
 */
data class NetFamilyVip(
    val avatarUrl: String,
    val nickName: String,
    val userId: Int
)
