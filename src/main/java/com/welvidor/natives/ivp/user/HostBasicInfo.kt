/*
 * Parcelable holder for a host's uid, nickname and avatar string.
 */
package com.welvidor.natives.ivp.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HostBasicInfo(
    val uid: Int,
    val nickname: String,
    val avatar: String,
) : Parcelable
