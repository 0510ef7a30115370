/*
 * Parcelable bundle of SuperPack entries, a list of info integers, the next VIP level and a
 * keep-level amount.
 */
package com.welvidor.natives.ivp.common.fragment

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SuperUIModel(
    val packList: MutableList<SuperPack>,
    val infoList: ArrayList<Int>,
    val nextVipLevel: Int,
    val keepLevelAmount: Int
) : Parcelable
