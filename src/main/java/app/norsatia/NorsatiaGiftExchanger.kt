/*
 * Calls two game-server endpoints, user/giftExchange and user/muteUser, as GET requests with query
 * maps, and wraps each outcome in an HttpResult. Each builds a String-to-String map, fetches the
 * body as a string through the shared web API, strips the callback wrapper and parses a
 * SimpleResult. Any exception from the request, the substring or the parse becomes
 * HttpResult.Error instead of escaping to the caller.
 */
package app.norsatia

import android.support.v4.media.session.AppHelpers
import com.welvidor.ivp.core.api.model.SimpleResult
import com.welvidor.natives.ivp.common.bean.HttpResult
import json.JsonParser
import app.network.error.RetrofitFactory
import java.util.HashMap

class NorsatiaGiftExchanger {

    suspend fun exchangeGift(
        userId: Int, hostId: String, userSecretKey: String, giftId: String, nums: Int
    ): HttpResult<SimpleResult> {
        val params = HashMap<String, String>()
        params["callback"] = "mobile"
        // Numbers are turned into strings because the map holds only String values.
        params["userId"] = "$userId"
        params["hostId"] = hostId
        params["userSecretKey"] = userSecretKey
        params["giftId"] = giftId
        params["nums"] = "$nums"
        val url = AppHelpers.norsatiaGameUrl("user/giftExchange")
        return try {
            val string = RetrofitFactory.sharedHelper.webApi.getWithQueryMap(url, params)
            // The response is wrapped in the "mobile" callback; strip the wrapper to get the JSON
            val json = string.substring(7, string.length - 1)
            val record = JsonParser().parse(SimpleResult::class.java, json)
            // If the parse yields null, the !! throws and the catch returns Error.
            HttpResult.Success(record!!)
        } catch (e: Exception) {
            HttpResult.Error(e)
        }
    }

    /** Mutes toUid in the game room's chat for five minutes, with the warning message. */
    suspend fun sendMuteUser(
        gameRoomId: String, userId: Int, message: String, fromUid: Int, toUid: Int, roomId: Int
    ): HttpResult<SimpleResult> {
        // Sends the same callback parameter as exchangeGift so the response carries the same
        // wrapper.
        val params = hashMapOf(
            "callback" to "mobile", "gameRoomId" to gameRoomId, "userId" to "$userId", "msg" to message,
            "fromUid" to "$fromUid", "toUid" to "$toUid", "roomId" to "$roomId",
        )
        return try {
            val string = RetrofitFactory.sharedHelper.webApi.getWithQueryMap(AppHelpers.norsatiaGameUrl("user/muteUser"), params)
            // Wrapped in the "mobile" callback, as for exchangeGift.
            HttpResult.Success(JsonParser().parse(SimpleResult::class.java, string.substring(7, string.length - 1))!!)
        } catch (e: Exception) {
            HttpResult.Error(e)
        }
    }
}
