/*
 * Turns a JSON message into an InteractiveGameMessage: rejects messages for another uid, reads a
 * game id from "msg", and chooses the event by "type".
 */
package com.welvidor.natives.ivp.message

import com.welvidor.ivp.core.util.Timber
import org.json.JSONObject
import kotlin.jvm.JvmStatic

object InteractiveGameMessageParser {
    @JvmStatic
    fun parse(uid: Int, json: JSONObject): InteractiveGameMessage? {
        val targetId = json.optInt("ti")
        // optInt gives 0 for a missing "ti", so such messages pass only when uid is 0.
        if (targetId != -1 && targetId != uid) {
            return null
        }
        val msg: String = json.optString("msg")

        val gameId = try {
            // "a_b_7" yields 7; too few pieces or non-digits throw and give 0.
            if (msg.contains("_")) {
                val msgSplit = msg.split("_")
                msgSplit[2].toInt()
            } else {
                msg.toInt()
            }
        } catch (e: Exception) {
            Timber.d(e.toString())
            0
        }

        // Type 3 or any unlisted type yields null.
        return when (val type = json.optInt("type")) {
            1 -> InteractiveGameMessage.GameStart(gameId, json.optInt("fi"), json.optString("url"))
            2 -> InteractiveGameMessage.GameEnd(gameId)
            4 -> InteractiveGameMessage.RequestResult(gameId, json.optInt("act") == 1)
            5 -> InteractiveGameMessage.Insufficient
            else -> null
        }
    }
}
