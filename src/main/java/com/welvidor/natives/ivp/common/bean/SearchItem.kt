/*
 * Holds one search result entry, read from JSON by Gson.
 */
package com.welvidor.natives.ivp.common.bean

import com.google.gson.annotations.SerializedName

/**
 * Property nickname reads the JSON key "nickName"; the rest use their own names as keys.
 */
data class SearchItem(
    val imgUrl: String,
    val isLive: Int,
    val liveType: Int,
    val mobileLiveAvatar: String,
    @SerializedName("nickName")
    val nickname: String,
    val playUrl: String,
    val roomId: String,
    val roomPeople: Int,
    val roomType: Int,
    val uid: Int,
)
