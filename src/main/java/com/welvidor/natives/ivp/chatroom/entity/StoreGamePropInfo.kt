/*
 * Read-only Parcelable record of seven values, which @Parcelize writes and reads in declaration
 * order.
 */
package com.welvidor.natives.ivp.chatroom.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StoreGamePropInfo(
    val giftSn: Int,
    val actionType: Int,
    val actionDesc: String,
    val usageTips: String,
    val linkUrl: String,
    val linkShowType: Int,
    val type: Int
) : Parcelable
