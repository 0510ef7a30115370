/*
 * Immutable record linking a user id to one treasure's id, name, icon and tips.
 */
package com.welvidor.ivp.core.api.model

data class NetworkTreasure(
    val id: Int,
    val tips: String,
    val treasureIcon: String,
    val treasureId: Int,
    val treasureName: String,
    val userId: Int
)
