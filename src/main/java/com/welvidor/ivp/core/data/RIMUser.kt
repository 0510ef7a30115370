/*
 * Room entity for a user profile keyed by a caller-supplied userId; avatar is the only mutable
 * field.
 */
package com.welvidor.ivp.core.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class RIMUser(
    @PrimaryKey(autoGenerate = false) val userId: Int,
    val nickname: String,
    var avatar: String,
    val level: Int,
    val richLevel: Int,
    val authentication: Int,
    val goodnum: Int,
    val vip: Int,
    val avatarFrameId: Int,
)
