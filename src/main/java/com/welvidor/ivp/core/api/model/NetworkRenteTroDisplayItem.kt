/*
 * Pairs a news post and its author with the rewarding user, along with content and gift details;
 * every field is non-nullable.
 */
package com.welvidor.ivp.core.api.model

data class NetworkRenteTroDisplayItem(
    val id: Int,
    val newsId: Int,
    val newsUserId: Int,
    val newsUserName: String,
    val newsUserAvatar: String,
    val rewardUserId: Int,
    val rewardUserName: String,
    val rewardUserAvatar: String,
    val content: String,
    val giftSn: Int,
    val giftName: String,
    val giftNum: Int,
    val isEmcee: Int,
)
