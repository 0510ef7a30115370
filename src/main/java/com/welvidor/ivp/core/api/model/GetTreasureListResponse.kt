/*
 * Holds treasure list items grouped as a list of sublists.
 */
package com.welvidor.ivp.core.api.model

data class GetTreasureListResponse(
    val allList: List<List<TreasureListItemBean>>
)
