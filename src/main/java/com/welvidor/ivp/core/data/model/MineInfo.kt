/*
 * Holds profile values such as follow counts, level progress and currency balances in one data
 * class, filled from the network model by toModel.
 */
package com.welvidor.ivp.core.data.model

/**
 * Only avatarUrl is var, so only it can be changed in place; any other field needs copy().
 */
data class MineInfo(
    val avatarFrameId: Int,
    var avatarUrl: String,
    val conchAmount: Long,
    val familyRoleInfo: MineFamilyRoleInfo,
    val followedNum: Int,
    val followingNum: Int,
    val gender: Int,
    val goodNum: Int,
    val isAuthentication: Int,
    val level: Int,
    val levelAmount: Long,
    val levelScore: Long,
    val needCurrency: Int,
    val needNotice: Int,
    val nextVipChargeAmt: Int,
    val nextLevelAmount: Long,
    val nextLevelScore: Long,
    val nickname: String,
    val richLevel: Int,
    val tipType: Int,
    val vip: String,
    val virtualCurrency: Long,
    val likeNum: Int,
    val personNewsNum: Int,
    val favoritesNum: Int,
)
