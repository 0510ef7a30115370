/*
 * Makes the loot network calls against paths under a base URL and checks a local per-level flag.
 * Each request method posts through NetManager.webService and passes the response through
 * stripFirstAndLast. It then parses the result with Gson or parseJsonObject. A failure in either
 * the request or the parsing returns null, so callers cannot tell the two cases apart.
 */
package com.welvidor.natives.ivp.game.loot

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welvidor.ivp.core.api.model.NetworkLootResultResponse
import com.welvidor.ivp.core.api.model.NetworkReceiveLoot
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.parseJsonObject
import com.welvidor.natives.ivp.common.http.stripFirstAndLast
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper
import com.welvidor.natives.ivp.common.util.GsonUtil
import com.welvidor.natives.ivp.common.util.Preferences
import javax.inject.Inject
import org.json.JSONObject

class NetworkLootRepository @Inject constructor() : LootRepository {
    /**
     * Read once per instance, so a later change to the base URL does not affect this repository.
     */
    private val baseUrl = UrlHelper.baseUrl()

    override suspend fun getLootResult(
        roomId: String,
        uid: Int,
        carSerialNo: String,
        userSecretKey: String,
    ): NetworkLootResultResponse? {
        return try {
            val response = NetManager.webService.postRoomCar(
                baseUrl + STAT_USER_RESULT_PATH,
                roomId,
                uid,
                carSerialNo,
                userSecretKey
            )
            val json = GsonUtil.fromJson(
                response.stripFirstAndLast(),
                NetworkLootResultResponse::class.java
            )

            json
        } catch (e: Throwable) {
            null
        }
    }

    override suspend fun fetchLootInfo(uid: Int, userSecretKey: String): JSONObject? {
        val json = try {
            val response = NetManager.webService.postUserSession(
                baseUrl + QUERY_STORAGE_PATH,
                uid,
                userSecretKey
            )

            parseJsonObject(response.stripFirstAndLast())
        } catch (e: Throwable) {
            // Returns from the whole function, so json is only assigned when both the request and
            // the parse succeed.
            return null
        }

        return json
    }

    override fun isLootAvailable(richLevel: Int): Boolean {
        // A level of 0 or below is never available. Otherwise the key is built from the level, so
        // level 3 reads LootStorage3, and a true flag blocks the loot.
        return richLevel > 0 && !Preferences.getBoolean2("LootStorage" + richLevel)
    }

    override suspend fun collectLootStorage(currentRichLevel: Int, devCode: String): NetworkReceiveLoot? {
        return try {
            val response = NetManager.webService.postUserToken(
                baseUrl + RECEIVE_STORAGE_PATH,
                currentRichLevel,
                devCode
            )
            val json = response.stripFirstAndLast()
            // Parse errors are caught here and request errors by the outer catch; both give null.
            try {
                Gson().fromJson<NetworkReceiveLoot>(
                    json,
                    object : TypeToken<NetworkReceiveLoot>() {}.type
                )
            } catch (e: Exception) {
                null
            }
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Relative paths appended to baseUrl for the result, storage query and storage receive calls.
     */
    companion object {
        const val STAT_USER_RESULT_PATH = "userLoot/statUserResult"
        const val QUERY_STORAGE_PATH = "user_storage/query"

        const val RECEIVE_STORAGE_PATH = "user_storage/receive"
    }
}
