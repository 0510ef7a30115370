package com.welvidor.natives.ivp.mainpage.rank.weekstar

import android.os.Parcelable
import app.ui2.CommonUtils
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * isSelf is not parceled, so after unparceling it is recomputed against the then-current uid.
 */
@Parcelize
data class WeekStarUser(
    val userId: Int,
    val avatar: String,
    val nickname: String,
) : Parcelable {
    // Evaluated once when the user is created; not written to the parcel
    @IgnoredOnParcel
    val isSelf: Boolean = userId == CommonUtils.getCurrentUid()
}
