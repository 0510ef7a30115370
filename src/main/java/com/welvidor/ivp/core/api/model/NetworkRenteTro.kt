/*
 * Carries one user's gift entry; Gson reads the JSON key nickName into nickname.
 */
package com.welvidor.ivp.core.api.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from these constructor properties.
 */
@Parcelize
data class NetworkRenteTro(
    val userId: Int,
    @SerializedName("nickName")
    val nickname: String,
    val avatar: String,
    val amount: Int,
    val giftNum: Int,
    val giftName: String,
    val giftSn: Int,
    val richLevel: Int,
    val vip: Int,
) : Parcelable
