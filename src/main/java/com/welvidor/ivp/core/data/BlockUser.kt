/*
 * Declares the Room row type for the BlockUser table, keyed on userId, which Gson also fills from
 * JSON.
 */
package com.welvidor.ivp.core.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity
data class BlockUser(
    @PrimaryKey val userId: Int,
    @SerializedName("nickName") val nickname: String,
    val avatar: String,
    @ColumnInfo(defaultValue = "0") val avatarId: Int,
)
