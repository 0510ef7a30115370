package com.welvidor.natives.ivp.post

import circle.CircleLevelTable
import com.welvidor.ivp.core.api.model.NetHighlightReward
import com.welvidor.ivp.core.api.model.NetPostLevel
import com.welvidor.ivp.core.api.model.NetworkPost
import com.welvidor.ivp.core.util.formatPostTime
import com.welvidor.natives.ivp.profile.media.toMediaUiModel

/**
 * The server's post as the list and detail screens show it. The server's 0/1 flags become
 * booleans, media of an unknown type are dropped, and the play/pin/pause states start off.
 */
fun NetworkPost.toPost(): Post = Post(
    authStatus = authStatus,
    avatar = avatar,
    avatarId = avatarFrameId,
    commentList = commentList,
    commentNum = commentNum,
    disableComment = commentSwitch == 1,
    content = content,
    id = id,
    isHost = isEmcee == 1,
    isLive = isLive == 1,
    hostLevel = level,
    liked = like == 1,
    likeNum = likeNum,
    member = member,
    nickname = nickname,
    reward = reward,
    rewardList = rewardList,
    highlightReward = firstHighReward?.toHighlightReward(),
    richLevel = richLevel,
    roomId = roomId,
    publishTime = formatPostTime(postTime = showAddTime),
    userId = userId,
    userType = userType,
    mediaList = vaList.mapNotNull { it.toMediaUiModel() },
    vip = vip,
    autoPlay = false,
    pin = false,
    pauseAudio = false,
    favorites = collect == 1,
    circleLevel = levelInfo?.toPostCircleLevel(),
    followed = isFollow == 1,
)

/** The background is the colour of the giver's circle level, none when the level is unknown. */
fun NetHighlightReward.toHighlightReward(): HighlightReward = HighlightReward(
    avatar = avatar,
    nickname = nickName,
    giftName = giftName,
    giftNum = giftNum,
    bgColor = CircleLevelTable.levels.firstOrNull { it.level == curLevel }?.color ?: 0,
)

fun NetPostLevel.toPostCircleLevel(): PostCircleLevel =
    PostCircleLevel(bgUrl, CircleLevelTable.levels.firstOrNull { it.level == level })
