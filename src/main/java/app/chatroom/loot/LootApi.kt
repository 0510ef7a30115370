/*
 * Wraps three loot endpoints. Each suspend call appends a fixed path to baseUrl, sends the request
 * through the shared webApi, strips quotes from the returned text and parses it into a model or a
 * JSONObject. runCatching turns any failure in the request or in the parse into a null result, so
 * callers only ever see null on error. The companion builds an instance from bytes read off a
 * ParsableByteArray and uses the derived string as baseUrl.
 */
package app.chatroom.loot

import android.support.v4.media.LiveRoomUtils
import app.network.error.RetrofitFactory
import app.network.error.stripQuotes
import com.welvidor.ivp.core.api.model.NetworkLootResultResponse
import com.welvidor.ivp.core.api.model.NetworkReceiveLoot
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.google.gson.Gson
import androidx.media3.common.util.ParsableByteArray
import org.json.JSONObject

/**
 * With no argument, the default value calls getCurrentEnvConfig and throws at construction if it
 * returns null.
 */
class LootApi @JvmOverloads constructor(
    val baseUrl: String = LiveRoomUtils.getCurrentEnvConfig()!!.baseUrl
) {

    suspend fun receiveLoot(ruid: Int, cid: String): NetworkReceiveLoot? = runCatching {
        val url = baseUrl + "user_storage/receive"
        val data = RetrofitFactory.sharedHelper.webApi.postUserAction(url, ruid, cid)
        Gson().fromJson<NetworkReceiveLoot>(
            data.stripQuotes(),
            ReceiveLootTypeToken().type
        )
    }.getOrNull()

    suspend fun statUserResult(
        loginToken: String,
        ruid: Int,
        cid: String,
        step: String
    ): NetworkLootResultResponse? = runCatching {
        val url = baseUrl + "userLoot/statUserResult"
        val json = RetrofitFactory.sharedHelper.webApi.sendCar(url, loginToken, ruid, cid, step)
        IvpCommonUtils.parseJsonToObject(NetworkLootResultResponse::class.java, json.stripQuotes()) as NetworkLootResultResponse?
    }.getOrNull()

    suspend fun queryUserStorage(ruid: Int, cid: String): JSONObject? = runCatching {
        val url = baseUrl + "user_storage/query"
        JSONObject(RetrofitFactory.sharedHelper.webApi.postUserSecret(url, ruid, cid).stripQuotes())
    }.getOrNull()

    companion object {

        @JvmStatic
        fun parseCodecString(reader: ParsableByteArray): LootApi? {
            // Example: if the next bytes are 0x0A and 0x30, profile is 5 (10 shr 1). Level is 6:
            // (48 shr 3) and 0x1f, combined with bit 0 of 0x0A (here 0) moved to bit 5. The result
            // is dvhe.05.06.
            reader.skipBytes(2) // skip the two leading bytes
            val data = reader.readUnsignedByte()
            val profile = data shr 1
            val level = ((reader.readUnsignedByte() shr 3) and 0x1f) or
                    ((data and 0x0001) shl 5)

            // Profile 6 and any profile outside 4..10 return null.
            val codecType = when (profile) {
                in 4..5, in 7..8 -> "dvhe"
                9 -> "dvav"
                10 -> "dav1"
                else -> return null // Invalid profile.
            }

            val url = StringBuilder(codecType)
                .append(if (profile < 10) ".0" else ".").append(profile)
                .append(if (level < 10) ".0" else ".").append(level)
                .toString()

            return LootApi(url)
        }
    }
}
