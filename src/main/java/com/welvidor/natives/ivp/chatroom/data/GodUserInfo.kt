/*
 * Parcelable holder of a user's profile, room id, rich level and summon permission.
 */
package com.welvidor.natives.ivp.chatroom.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GodUserInfo(
    val richLevel: Int,
    val roomId: String,
    val uid: Int,
    val nickname: String,
    val avatar: String,
    val canSummon: Boolean,
) : Parcelable
