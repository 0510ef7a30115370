/*
 * Holds a parcelable user record, all fields defaulting to zero or empty, so partial instances can
 * pass between Android components.
 */
package com.welvidor.ivp.core.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IMUser(
    var id: Long = 0,
    var imUserId: String = "",
    var level: Int = 0,
    val nickname: String = "",
    val avatar: String = "",
    var avatarId: Int = 0,
    var vip: Int = 0,
    var goodnum: Int = 0,
    var richlevel: Int = 0,
    var authentication: Int = 0,
    var icon: Int = 0,
    var distance: Int = 0,
) : Parcelable
