/*
 * Closed set of four interactive game events; each carries a game id except Insufficient, which
 * has no fields.
 */
package com.welvidor.natives.ivp.message

sealed class InteractiveGameMessage {
    data class GameStart(val gameId: Int, val playerUid: Int, val url: String) : InteractiveGameMessage()
    data class GameEnd(val gameId: Int) : InteractiveGameMessage()
    data class RequestResult(val gameId: Int, val agreed: Boolean) : InteractiveGameMessage()
    data object Insufficient : InteractiveGameMessage()
}
