/*
 * Parcelable user details for reporting. Avatar, host flag and host level have defaults, so only
 * the nickname must be passed.
 */
package com.welvidor.natives.ivp.chatroom.ui.report

import android.os.Parcelable
import com.welvidor.ivp.core.data.model.IvpNickname
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReportUserInfo(
    val avatar: String = "",
    val nickname: IvpNickname,
    val isHost: Boolean = false,
    val hostLevel: Int = 0,
) : Parcelable
