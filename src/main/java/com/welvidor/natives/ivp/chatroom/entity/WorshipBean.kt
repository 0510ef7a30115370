/*
 * Mutable record of worship counts, profile fields and a room ID; @Parcelize generates its
 * Parcelable code so it can be passed in a Bundle.
 */
package com.welvidor.natives.ivp.chatroom.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class WorshipBean(
    var worshipNum: Int,
    var remainNum: Int,
    var nickname: String,
    var avatarUrl: String,
    var userId: Int,
    var worshipUid: Int,
    var roomId: String
) : Parcelable
