/*
 * Holds one emcee entry from an offline room recommendation as immutable values.
 */
package com.welvidor.ivp.core.api.model

/**
 * As a data class, equality and copy cover every constructor field; the is-prefixed fields are Int
 * rather than Boolean, and leftTopTagUrlList elements are untyped.
 */
data class NetRoomOfflineRecommendEmcee(
    val authentication: Int,
    val city: String,
    val emceeShowLabel: Int,
    val gameStreamId: String,
    val imgUrl: String,
    val isCashTask: Int,
    val isDGRecommend: Int,
    val isLive: Int,
    val isSenderOfMic: Int,
    val leftBottomTagTxt: LeftBottomTagTxt,
    val leftTopTagUrlList: List<Any>,
    val level: Int,
    val liveDirection: Int,
    val liveType: Int,
    val mediaUrl: String,
    val mobileLiveAvatar: String,
    val ndTag: String,
    val nickName: String,
    val playUrl: String,
    val rightBottomTagUrl: String,
    val roomId: String,
    val roomPeople: Int,
    val roomType: Int,
    val tag: String,
    val title: String,
    val uid: Int,
)
