/*
 * Holds a user's avatar, levels and id; Gson fills nickname from the JSON key nickName.
 */
package com.welvidor.ivp.core.api.model

import com.google.gson.annotations.SerializedName

data class WeekStarMissionUserBean(
    val avatar: String,
    val richLevel: Int,
    @SerializedName("nickName")
    val nickname: String,
    val userId: Int,
    val vipLevel: String,
)
