/*
 * Groups a user's badge strings, one per badge kind, into a Parcelable value.
 */
package com.welvidor.natives.ivp.common.bean.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * All six fields are required non-null strings.
 */
@Parcelize
data class UserBadgeBean(
    val lootBadgeBronze: String,
    val lootBadgeGold: String,
    val lootBadgeSilver: String,
    val lootBadgeXia: String,
    val newBadgeRecharge: String,
    val phoneBadge: String
) : Parcelable
