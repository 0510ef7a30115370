/*
 * Holds one user row for the follow list; NetFans.toFollowInfo copies each field across under the
 * same name, except avatarId, which is taken from avatarFrameId.
 */
package com.welvidor.natives.ivp.follow

import com.welvidor.ivp.core.api.model.NetFans

data class FollowInfo(
    var uid: Int = 0,
    var level: Int = 0,
    var vip: Int = 0,
    var richLevel: Int = 0,
    var isAuthentication: Int = 0,
    var isFollowed: Int = 0,
    var nickName: String,
    var imageUrl: String,
    val avatarId: Int,
    var goodnum: Int = 0,
)

fun NetFans.toFollowInfo() = FollowInfo(
    uid = uid,
    level = level,
    vip = vip,
    richLevel = richLevel,
    isAuthentication = isAuthentication,
    isFollowed = isFollowed,
    nickName = nickName,
    imageUrl = imageUrl,
    avatarId = avatarFrameId,
    goodnum = goodnum,
)
