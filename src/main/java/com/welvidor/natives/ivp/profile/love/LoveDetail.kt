package com.welvidor.natives.ivp.profile.love

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can travel in a Bundle; loveList items must be Parcelable too.
 */
@Parcelize
data class LoveDetail(
    val userId: Int,
    val nickname: String,
    val avatar: String,
    val roomId: String,
    val groupName: String,
    var loveOpen: Boolean,
    var loveEndTime: String,
    val loveList: List<Parcelable>,
    /** Whether the current user has joined, and the join's info, set after joining. */
    var loved: Boolean = false,
    var loveInfo: String = "",
) : Parcelable
