package com.welvidor.ivp.core.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Profile of a lover.
 */
@Parcelize
data class Lover(
    val userId: Int,
    val avatar: String,
    @SerializedName("nickName")
    val nickname: String,
    @SerializedName("loveLv")
    val level: Int = 0,
    val richLevel: Int?,
    val loveNum: Int?, // 热度值
) : Parcelable
