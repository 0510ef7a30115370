/*
 * Describes one interactive game entry, with a name, icon, price and enable flag.
 */
package com.welvidor.natives.ivp.game.roomEntry

data class InteractiveGameModel(
    val id: Int,
    val name: String,
    val iconUrl: String,
    val userNum: Int,
    val price: Int,
    var enable: Boolean = true
) : GameModel()
