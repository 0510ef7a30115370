/*
 * Holds one page of posts: a main list, an optional separate post, counters and an optional reward
 * list.
 */
package com.welvidor.ivp.core.api.model

data class NetworkPostList(
    val followNum: Int,
    val lastTime: Long,
    val topInfo: NetworkPost?,
    val list: List<NetworkPost>,
    val superUser: Int,
    val officialRewardList: List<NetworkPost>?,
    val inviteEmceePubNews: Int?,
)
