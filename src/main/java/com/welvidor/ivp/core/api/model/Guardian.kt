/*
 * Immutable parcelable guardian record; Gson fills nickname and type from the JSON keys nickName
 * and watchType.
 */
package com.welvidor.ivp.core.api.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Guardian(
    val userId: Int,
    val avatar: String,
    @SerializedName("nickName")
    val nickname: String,
    @SerializedName("watchType")
    val type: Int,
    val vip: Int?,
) : Parcelable
