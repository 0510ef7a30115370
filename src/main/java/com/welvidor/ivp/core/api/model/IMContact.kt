/*
 * Mutable chat contact record read by Gson; all fields except avatarFrameId have defaults, so
 * callers may omit most arguments.
 */
package com.welvidor.ivp.core.api.model

import com.google.gson.annotations.SerializedName

/**
 * The Boolean friend field is filled from the JSON key status, and avatarFrameId is nullable.
 */
data class IMContact(
    var userId: Int = -1,
    @SerializedName("nickName")
    var nickname: String = "",
    var avatar: String = "",
    var level: Int = 0,
    @SerializedName("richlevel")
    var richLevel: Int = 0,
    var authentication: Int = 0,
    @SerializedName("goodnum")
    var goodNum: Int = 0,
    var vip: Int = 0,
    var signature: String = "",
    /** 是否开播 */
    var isLive: Int = 0,
    var inRoom: Boolean = false,
    var currentRoomHost: Boolean = false,
    @SerializedName("status")
    var friend: Boolean = false,
    val avatarFrameId: Int?,
)
