package com.welvidor.natives.ivp.common.bean.response

/** The reply to the game-token query: the token that the room's games receive as "gameToken" travels in giftNum. */
data class QueryGameTokenResponse(val giftNum: String?)
