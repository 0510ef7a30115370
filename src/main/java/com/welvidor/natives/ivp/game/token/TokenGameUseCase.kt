/*
 * Runs the token mini-game's two HTTP calls, querying and buying tokens, for the model given at
 * construction. Each call builds an ImiRequestMap with the user id, its own fields and the
 * from-type. It sends that map as a stamped body through NetManager's mobile service and lets
 * dispatchResponse wrap the outcome in an HttpResult.
 */
package com.welvidor.natives.ivp.game.token

import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.bean.response.QueryGameTokenResponse
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse

/** token 小游戏 HTTP use-case */
class TokenGameUseCase(private val gameModel: TokenGameModel, ) {

    /**
     * Public view of the model that the constructor keeps private.
     */
    val model: TokenGameModel = gameModel

    private fun buildQueryTokenMap(
        giftSn: Int,
    ): ImiRequestMap = ImiRequestMap().apply {
        addUserId()
        put("giftSn", giftSn)
        addFromType()
    }

    suspend fun queryToken(): HttpResult<QueryGameTokenResponse> {
        // The model's giftId is sent as the giftSn field.
        val params = buildQueryTokenMap(gameModel.giftId)

        return dispatchResponse {
            NetManager.getMobileService()
                .queryGameToken(body = NetManager.createStampedRequestBody(params))
        }
    }

    private fun buildBuyTokenMap(
        num: Int,
        gameType: Int,
    ): ImiRequestMap = ImiRequestMap().apply {
        addUserId()
        put("num", num)
        put("gameType", gameType)
        addFromType()
    }

    suspend fun buyToken(num: Int): HttpResult<Any> {
        // The model's type goes out as gameType, and num is passed on without any range check.
        val params = buildBuyTokenMap(num, gameModel.type)

        return dispatchResponse {
            NetManager.getMobileService()
                .buyGameToken(body = NetManager.createStampedRequestBody(params))
        }
    }
}
