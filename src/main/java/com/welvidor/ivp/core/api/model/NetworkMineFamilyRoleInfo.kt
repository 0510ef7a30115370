/*
 * Holds a user's family role data; familyBadgeWord, familyName and gustFamilyIds items are typed
 * Any.
 */
package com.welvidor.ivp.core.api.model

data class NetworkMineFamilyRoleInfo(
    val familyNum: Int,
    val familyBadgeWord: Any,
    val familyId: Int,
    val familyName: Any,
    val gustFamilyIds: List<Any>,
    val hasFamily: Int,
    val isEmcee: Int,
    val isFamilyGuest: Int,
    val userBadgeType: Int,
)
