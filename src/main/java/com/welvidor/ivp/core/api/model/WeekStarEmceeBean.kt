/*
 * Holds one entry of WeekStarBean.emceeList; emceeId and num are typed as strings.
 */
package com.welvidor.ivp.core.api.model

import com.google.gson.annotations.SerializedName

data class WeekStarEmceeBean(
    val avatar: String,
    val emceeId: String,
    val giftSn: String,
    val level: Int,

    @SerializedName("nickName")
    val nickname: String,

    //  数量
    val num: String,

    val isLive: Int,
)
