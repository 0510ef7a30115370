/*
 * Holds one family's details as an immutable data class: description, level, growth, upgrade
 * percent, owner, deputies and members.
 */
package com.welvidor.ivp.core.api.model

data class NetFamilyDetail(
    val deputy: List<NetFamilyDeputy>,
    val familyDesc: String,
    val familyGrowth: Double,
    val familyId: Int,
    val familyImgUrl: String,
    val familyLevel: Int,
    val familyName: String,
    val familyUpgradePercent: Int,
    val members: List<NetFamilyMember>,
    val owner: NetFamilyOwner,
)
