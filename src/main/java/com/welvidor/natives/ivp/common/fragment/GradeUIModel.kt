/*
 * Parcelable snapshot of upgrade-pack statuses, the next VIP level and an upgrade amount.
 */
package com.welvidor.natives.ivp.common.fragment

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class GradeUIModel(
    val vipUpgradePackStatusList: ArrayList<Int>,
    val nextVipLevel: Int,
    val upgradeAmount: Int
) : Parcelable
