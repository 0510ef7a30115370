/*
 * Groups integer flags and counts, a NetGustFamily list and an optional familyBadgeWord string
 * into one record.
 */
package com.welvidor.ivp.core.api.model

data class NetMyFamily(
    val familyId: Int,
    val familyNum: Int,
    val gustFamilyIds: List<NetGustFamily>,
    val hasFamily: Int,
    val isEmcee: Int,
    val isFamilyGuest: Int,
    val userBadgeType: Int,
    val familyBadgeWord: String?
)
