/*
 * Holds one ranked entry as mutable fields, parcelable so Android components can pass it.
 */
package com.welvidor.natives.ivp.chatroom.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AnnualFinishItem(
    var rank: Int,
    var nickName: String,
    var avatar: String,
    var serverId: Int,
    var ticketNum: Int,
) : Parcelable
