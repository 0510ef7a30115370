/*
 * Wraps an integer result code, the gameDescUrl string and the list of NetworkInteractiveGame
 * entries.
 */
package com.welvidor.ivp.core.api.model

data class NetworkInteractiveGames(
    val result: Int,
    val gameDescUrl: String,
    val gameList: List<NetworkInteractiveGame>,
)
