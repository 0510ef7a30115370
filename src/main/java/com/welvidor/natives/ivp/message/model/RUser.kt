package com.welvidor.natives.ivp.message.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The defaults let callers supply only uid and nickname.
 */
@Parcelize
data class RUser(
    val uid: Int,
    val nickname: String,
    val level: Int = 0,
    val vip: Int = 0,
    val auth: Boolean = false,
    val hide: Boolean = false,
    val avatar: String = "",
    val cqj: Boolean = false,
) : Parcelable
