/*
 * Holds one friend as the visibility chooser shows it, with a mutable checked flag, and converts
 * the network model into it.
 */
package com.welvidor.natives.ivp.post.publish

import com.welvidor.ivp.core.api.model.NetworkPostFriend

data class PostFriend(
    val userId: Int,
    val avatar: String,
    val nickname: String,
    val vipLevel: Int,

    var checked: Boolean = false,
) {
    // 只按 userId 判断是否为同一好友
    override fun equals(other: Any?): Boolean {
        return other is PostFriend && userId == other.userId
    }

    override fun hashCode(): Int {
        return userId
    }
}

fun NetworkPostFriend.toPostFriend(): PostFriend {
    // checked starts false, and vip becomes vipLevel.
    return PostFriend(userId, avatar, nickname, vip)
}
