package com.welvidor.natives.ivp.chatroom.rank

import com.welvidor.natives.ivp.common.bean.response.NetworkLoveBean
import com.welvidor.natives.ivp.sdk.R
import dalsavo.RankTopModel

/** A love-group ranking entry as a top-three card: its love value shown with the love-rank icon. */
internal fun NetworkLoveBean.fromLoveRank(): RankTopModel = RankTopModel(
    userId = userId,
    avatar = avatar ?: "",
    avatarId = avatarFrameId,
    nickname = nickname ?: "",
    richLevel = richLevel,
    loveLevel = loveLv,
    loveName = loveName,
    valueIcon = R.drawable.live_love_rank_icon,
    value = loveNum,
)
