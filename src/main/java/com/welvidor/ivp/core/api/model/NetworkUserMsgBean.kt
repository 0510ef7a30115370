package com.welvidor.ivp.core.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The entering user's card in the room data, as the server sends it; every field may be absent. */
@Parcelize
data class NetworkUserMsgBean(
    val cqjSkill: Int?,
    val act: Int?,
    val avatar: String?,
    val fi: Int?,
    val fn: String?,
    val goodNum: Int?,
    val msg: String?,
    val userBadgeIds: String?,
    val watch: Int?,
    val loveLv: Int?,
    val loveName: String?,
    val goldLv: Int?,
) : Parcelable
