/*
 * Holds basic family fields; only familyName is nullable, so readers must handle its absence.
 */
package com.welvidor.ivp.core.api.model

data class NetFamilyBasic(
    val familyId: Int,
    val familyImgUrl: String,
    val familyLevel: Int,
    val familyName: String?,
)
