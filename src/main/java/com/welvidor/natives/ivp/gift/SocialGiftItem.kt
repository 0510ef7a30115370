/*
 * Parcelable gift record whose fields are fixed at creation except selected and useConch, which
 * default to false and can be changed later; limitCircleLevel, listed after them, must be passed
 * by name whenever those defaults are omitted.
 */
package com.welvidor.natives.ivp.gift

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SocialGiftItem(
    val giftId: Int,
    val price: Int,
    val name: String,
    val displayType: Int,
    val giftType: Int,
    val categoryType: Int,
    val vipLevel: Int,
    val richLevel: Int,
    val desc: String,
    val isNewUserGift: Int,
    val daemonLevel: Int,
    val achieveLevel: Int,
    val loveLevel: Int,
    var selected: Boolean = false,
    var useConch : Boolean = false,
    val limitCircleLevel: Int,
): Parcelable
