package com.welvidor.natives.ivp.profile.guardian

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field goes into the parcel, so each element of guardianList must itself be Parcelable.
 */
@Parcelize
data class GuardianDetail(
    val userId: Int,
    val nickname: String,
    val avatar: String,
    val roomId: String,
    var guardianLevel: Int,
    val guardianList: List<Parcelable>
) : Parcelable
