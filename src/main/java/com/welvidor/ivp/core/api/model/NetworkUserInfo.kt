/*
 * Holds a fixed set of profile values (counts, levels, text fields, a car list, a family role
 * record and a photo list) as one immutable value with no logic of its own.
 */
package com.welvidor.ivp.core.api.model

/**
 * As a data class, its equality, hashCode, toString, copy and componentN functions use every
 * constructor property in declaration order, so adding, removing or reordering a property changes
 * equality and positional destructuring wherever they are used.
 */
data class NetworkUserInfo(
    val amountA: Int,
    val amountB: Int,
    val authenticationReason: String,
    val badgeIds: String,
    val car: List<NetworkUserCar>,
    val charmLevel: Int,
    val currCharmValue: Int,
    val description: String,
    val familyRoleInfo: NetworkUserFamilyRoleInfo,
    val followedNum: Int,
    val followingNum: Int,
    val gender: Int,
    val goodnum: Int,
    val imageUrl: String,
    val introduce: String,
    val isAuthenticated: Int,
    val isFollowingUser: Int,
    val isLive: Int,
    val level: Int,
    val levelamount: Long,
    val levelscore: Long,
    val mask: Int,
    val massId: Int,
    val massName: String,
    val nextCharmValue: Int,
    val nextlevelamount: Long,
    val nextlevelscore: Long,
    val photoList: List<Any>,
    val pnotice: String,
    val richLevel: Int,
    val score: Long,
    val userAvatarUrl: String,
    val userLocation: Int,
    val userNickname: String,
    val viewerCount: Int,
    val vip: Int,
    val zUserId: Int
)
