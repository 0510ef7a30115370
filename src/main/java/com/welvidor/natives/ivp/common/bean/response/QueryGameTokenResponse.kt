package com.welvidor.natives.ivp.common.bean.response

/** The user's game tokens: giftNum is the count that the room hands to the game as its gameToken. */
data class QueryGameTokenResponse(
    val giftNum: Int,
)
