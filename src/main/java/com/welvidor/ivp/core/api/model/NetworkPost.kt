package com.welvidor.ivp.core.api.model

import com.google.gson.annotations.SerializedName

/**
 * 动态详情
 */
data class NetworkPost(
    val authStatus: Int,
    val avatar: String,
    val avatarFrameId: Int,
    val collect: Int?,
    val commentList: List<NetworkPostComment>,
    val commentNum: Int,
    val commentSwitch: Int,
    val content: String,
    val id: Int,
    val isEmcee: Int,
    val isLive: Int,
    val level: Int,
    val like: Int,
    val likeList: List<Any>,
    val likeNum: Int,
    val member: Int,
    @SerializedName("nickName")
    val nickname: String,
    val reward: Int,
    val rewardList: List<NetworkRenteTro>,
    val richLevel: Int,
    val roomId: String,
    val showAddTime: Long,
    val userId: Int,
    val userType: Int,
    val vaList: List<NetworkPostMedia>,
    val vip: Int,
    val levelInfo: NetPostLevel?,
    val firstHighReward: NetHighlightReward?,
    val isFollow: Int?//是否关注用户
)
