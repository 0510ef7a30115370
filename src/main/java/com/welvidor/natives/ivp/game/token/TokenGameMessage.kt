/*
 * Builds the JSON objects pushed over the socket for the token mini-game. Purchase success and
 * failure both go through buildMessage and are addressed to the model's name. wrapDropGoodsMsg
 * nests an already built message under a single key, and buildTokenMessage sends a given gameToken
 * with no toast or delta.
 */
package com.welvidor.natives.ivp.game.token

import org.json.JSONException
import org.json.JSONObject

/**
 * Token 小游戏 socket 推送消息的构造。
 */
object TokenGameMessage {

    /**
     * 购买成功时推送的消息。
     */
    fun buildSuccessMessage(model: TokenGameModel, amount: Int): JSONObject =
        buildMessage(model, amount, "购买成功")

    /** success 与 failure 仅 deltaToken 数量 / toast 不同，其余字段一致，统一走此 building block。 */
    private fun buildMessage(
        model: TokenGameModel,
        amount: Int,
        toast: String,
    ): JSONObject = JSONObject().apply {
        put("sendTo", model.name)
        put("msgType", 0)
        put("toast", toast)
        put("gameToken", -1)
        // Example: amount 5 with tokenMultiplier 3 gives deltaToken 15; the failure message passes
        // amount 0, so its delta is 0 for any multiplier.
        put("deltaToken", amount * model.tokenMultiplier)
    }

    /** 购买失败时推送的消息。 */
    fun buildFailureMessage(model: TokenGameModel): JSONObject =
        buildMessage(model, 0, "购买失败")

    /** 将原始消息包装进 RE_DropGoodsMsg 字段 */
    @Throws(JSONException::class)
    fun wrapDropGoodsMsg(rawJson: JSONObject): JSONObject = JSONObject().apply {
        put("RE_DropGoodsMsg", rawJson)
    }

    /** 构建携带 gameToken 的推送消息 */
    fun buildTokenMessage(name: String, gameToken: Int): JSONObject = JSONObject().apply {
        put("sendTo", name)
        put("msgType", 0)
        put("gameToken", gameToken)
    }
}
