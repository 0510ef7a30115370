/*
 * Holds a family's id and name; both badge fields may be null.
 */
package com.welvidor.ivp.core.api.model

data class NetGustFamily(
    val familyId: Int,
    val familyName: String,
    val userBadgeType: Int?,
    val familyBadgeWord: String?
)
