/*
 * Bundles one family's data: the basic info, rank info and every list may be null, while the
 * membership, sign-in and invite fields are non-null Ints.
 */
package com.welvidor.ivp.core.api.model

data class NetFamilyInfo(
    val baseInfo: NetFamilyBasic?,
    val donateLog: List<NetFamilyDonateLog>?,
    val familyEmcees: List<NetFamilyEmcee>?,
    val familyVips: List<NetFamilyVip>?,
    val isFamilyMember: Int,
    val isSignedToday: Int,
    val rankInfo: NetFamilyRankInfo?,
    val receiveFamilyEmceeInvite: Int,
    val receiveVipEmceeInvite: Int
)
