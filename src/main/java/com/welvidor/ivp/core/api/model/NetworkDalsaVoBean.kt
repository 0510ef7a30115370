/*
 * A user profile and score record that Android can pass between components as a Parcelable.
 */
package com.welvidor.ivp.core.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NetworkDalsaVoBean(
    val avatar: String = "",
    val avatarFrameId: Int = 0,
    var follow: Int = 0,
    val goodnum: Int = 0,
    val level: Int = 0,
    val nickName: String,
    val score: Int = 0,
    val userId: Int = 0,
    val vip: Int = 0,
) : Parcelable
