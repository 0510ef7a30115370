/*
 * Bundles box entries, integer counters, rank and title text, and four mission entries: online,
 * pri and pub share CommonMissionBean, while gift uses GiftMissionBean.
 */
package com.welvidor.ivp.core.api.model

data class FireInfoResponse(
    val boxList: List<BoxBean>,
    val collect: Int,
    val fireRank: Int,
    val gift: GiftMissionBean,
    val online: CommonMissionBean,
    val pri: CommonMissionBean,
    val pub: CommonMissionBean,
    val rank: String,
    val title: String,
    val total: Int,
)
