/*
 * Holds one comment as read from JSON, with the nickName key mapped to nickname, and lets it pass
 * between Android components as a Parcelable.
 */
package com.welvidor.ivp.core.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code; only id has a default, which is -1.
 */
@Parcelize
data class NetworkPostComment(
    val id: Int = -1,
    val authStatus: Int,
    val avatar: String,
    val avatarFrameId: Int,
    val content: String,
    val isEmcee: Int,
    val level: Int,
    val newsId: Int,
    @SerializedName("nickName") val nickname: String,
    val userId: String,
    val richLevel: Int,
    val showAddTime: Long,
    val vip: Int,
    val pid: Int,
    val replyUserId: Int,
    val replyNickName: String,
) : Parcelable
