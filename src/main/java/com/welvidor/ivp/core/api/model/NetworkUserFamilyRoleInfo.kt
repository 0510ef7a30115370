/*
 * Carries a user's family membership and role as immutable values; no field is nullable.
 */
package com.welvidor.ivp.core.api.model

data class NetworkUserFamilyRoleInfo(
    //  家族id
    val familyId: Int,
    val familyNum: Int,
    // 客座家族
    val gustFamilyIds: List<Any>,
    // 是否加入家族
    val hasFamily: Int,
    // 是否主播
    val isEmcee: Int,
    val isFamilyGuest: Int,
    val userBadgeType: Int,
)
