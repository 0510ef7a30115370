/*
 * Immutable record of family and badge Ints in which only familyBadgeWord may be null.
 */
package com.welvidor.ivp.core.api.model

data class NetworkFamilyGuest(
    val familyId: Int,
    val familyBadgeWord: String?,
    val userBadgeType: Int
)
