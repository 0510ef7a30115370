/*
 * Parcelable user record whose nickname and avatar default to empty strings yet accept null, while
 * every numeric field is required.
 */
package com.welvidor.ivp.core.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IMFocusBean(
    val userId: Int,
    val nickname: String? = "",
    val avatar: String? = "",
    val level: Int,
    val richlevel: Int,
    val authentication: Int,
    val goodnum: Int,
    val vip: Int,
) : Parcelable
