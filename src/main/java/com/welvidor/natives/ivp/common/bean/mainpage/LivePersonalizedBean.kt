/*
 * Holds one streamer entry for the live home page as parsed by Gson; the JSON key nickName is
 * mapped onto the nickname property.
 */
package com.welvidor.natives.ivp.common.bean.mainpage

import com.google.gson.annotations.SerializedName

data class LivePersonalizedBean(
    val emceeId: Int,
    val imgUrl: String,
    val isLive: Int,
    val isRecommend: Int,
    val liveType: Int,
    @SerializedName("nickName") val nickname: String?,
    val mobileLiveAvatar: String,
    val playUrl: String,
    val roomId: String,
    val roomPeople: Int,
    val roomType: Int,
)
