/*
 * Pairs the list of donation items with the family's badge word.
 */
package com.welvidor.ivp.core.api.model

data class NetFamilyDonateHistory(
    val donateHistory: List<NetFamilyDonateItem>,
    val familyBadgeWord: String,
)
