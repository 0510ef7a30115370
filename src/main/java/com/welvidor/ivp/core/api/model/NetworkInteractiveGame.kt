/*
 * Describes one game entry: integer id, icon string, name, play count and integer price.
 */
package com.welvidor.ivp.core.api.model

data class NetworkInteractiveGame(
    val gameId: Int,
    val icon: String,
    val gameName: String,
    val playNums: Int,
    val price: Int,
)
