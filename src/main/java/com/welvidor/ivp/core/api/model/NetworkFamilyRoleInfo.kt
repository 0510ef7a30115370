/*
 * Family role data made of Int fields, a nested list of NetworkFamilyGuest records and a nullable
 * familyBadgeWord.
 */
package com.welvidor.ivp.core.api.model

data class NetworkFamilyRoleInfo(
    val familyId: Int,
    val familyNum: Int,
    val gustFamilyIds: List<NetworkFamilyGuest>,
    val hasFamily: Int,
    val isEmcee: Int,
    val isFamilyGuest: Int,
    val userBadgeType: Int,
    val familyBadgeWord: String?
)
