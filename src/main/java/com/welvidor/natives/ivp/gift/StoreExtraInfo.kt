/*
 * Parcelable record of a gift's store action, usage tips and link fields.
 */
package com.welvidor.natives.ivp.gift

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class StoreExtraInfo(
    val giftSn: Int,
    val actionType: Int,
    val actionDesc: String,
    val usageTips: String,
    val linkUrl: String,
    val linkShowType: Int,
) : Parcelable
