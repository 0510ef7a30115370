package com.welvidor.natives.ivp.game.roomEntry

import arrow.core.Either
import com.welvidor.natives.ivp.common.http.ArrowError

/**
 * Source of the games a room offers: the single-player list and the interactive games with their
 * guide url.
 */
interface GameRepository {
    suspend fun getSinglePlayerGames(): Either<ArrowError, List<SinglePlayerGameModel>>

    suspend fun getInteractiveGameInfo(roomId: String, brief: Boolean): InteractiveGameInfo
}
