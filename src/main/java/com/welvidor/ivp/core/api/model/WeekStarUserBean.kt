/*
 * Holds a user's gift count, giftSn, level and uid; Gson fills nickname from the JSON key
 * nickName.
 */
package com.welvidor.ivp.core.api.model

import com.google.gson.annotations.SerializedName

data class WeekStarUserBean(
    val avatar: String,
    val giftNum: Int,
    val giftSn: String,
    val level: Int,
    @SerializedName("nickName")
    val nickname: String,
    val uid: Int,
)
