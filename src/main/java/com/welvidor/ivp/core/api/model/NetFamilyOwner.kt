package com.welvidor.ivp.core.api.model

/**
 * 族长信息
 *
 * @param avatarUrl 头像
 * @param userId 用户Id
 * @param userNickname 用户昵称
 */
data class NetFamilyOwner(
    val avatarUrl: String,
    val userId: Int,
    val userNickname: String
)
