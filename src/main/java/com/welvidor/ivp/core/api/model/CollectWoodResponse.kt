/*
 * Bundles numeric and text values, where gainBoxList of UpdatedBox is the only nullable field.
 */
package com.welvidor.ivp.core.api.model

data class CollectWoodResponse(
    val amount: Int,
    val fireRank: Int,
    val gainBoxList: List<UpdatedBox>?,
    val rank: String,
    val result: Int,
    val title: String,
    val total: Int,
)
