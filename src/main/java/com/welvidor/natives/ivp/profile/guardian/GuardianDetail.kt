package com.welvidor.natives.ivp.profile.guardian

import android.os.Parcelable
import com.welvidor.ivp.core.api.model.Guardian
import kotlinx.parcelize.Parcelize

/**
 * Every field goes into the parcel, so each guardian in guardianList is parcelled too.
 */
@Parcelize
data class GuardianDetail(
    val userId: Int,
    val nickname: String,
    val avatar: String,
    val roomId: String,
    var guardianLevel: Int,
    val guardianList: List<Guardian>
) : Parcelable
