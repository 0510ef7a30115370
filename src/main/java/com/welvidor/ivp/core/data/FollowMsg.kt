/*
 * Room row for the follow_msg table that Gson can also fill, reading the JSON key nickName into
 * nickname.
 */
package com.welvidor.ivp.core.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * selfUserId has no default, so every caller must supply it.
 */
@Entity(tableName = "follow_msg")
data class FollowMsg(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val userId: Int = 0,
    @SerializedName("nickName") val nickname: String = "",
    val avatar: String = "",
    val vip: Int = 0,
    val richLevel: Int = 0,
    val timestamp: Long = 0,
    var hasGreet: Boolean = false,
    var hasRead: Boolean = false,
    var selfUserId: Int,
    val avatarFrameId: Int? = null
)
