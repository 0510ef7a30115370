/*
 * Plain immutable family record with generated equality, copy and toString; not Parcelable.
 */
package com.welvidor.natives.ivp.common.bean

data class Family(
    val familyId: Int,
    val badgeName: String,
    val badgeType: Int,
    val desc: Int
)
