/*
 * Holds a gift serial, a count and a user id, all as nullable strings.
 */
package com.welvidor.ivp.core.api.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class NetworkGiftStarBean(
    val giftSn: String?,
    val nums: String?,
    val userId: String?,
) : Parcelable
