/*
 * Sends one gift-exchange request for the Norsatia game and returns the outcome as an HttpResult.
 * requestGiftExchange puts the caller's ids, key, gift and count into a string parameter map. It
 * issues a GET through NetManager's web service to the gift-exchange path on the game base URL,
 * then strips the response wrapper and parses the rest with Gson into a SimpleResult.
 */
package com.welvidor.natives.ivp.game.norsatia

import com.google.gson.Gson
import com.welvidor.ivp.core.api.model.SimpleResult
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.stripWrapper
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

class NorsatiaGiftExchangeUseCase @Inject constructor() {
    suspend fun requestGiftExchange(
        userId: Int,
        hostId: String,
        userSecretKey: String,
        giftId: String,
        nums: Int,
    ): HttpResult<SimpleResult> {
        val params = hashMapOf(
            "callback" to "mobile",
            "userId" to userId.toString(),
            "hostId" to hostId,
            "userSecretKey" to userSecretKey,
            "giftId" to giftId,
            "nums" to nums.toString(),
        )
        // Any Exception other than cancellation, whether from the request or from Gson parsing,
        // becomes HttpResult.Error instead of propagating to the caller.
        return try {
            val response = NetManager.getWebService()
                .getWithParams(buildNorsatiaUrl(giftExchangePath), params)
            HttpResult.Success(Gson().fromJson(stripWrapper(response), SimpleResult::class.java))
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the calling coroutine still stops it instead of being
            // reported as an HTTP error.
            throw e
        } catch (e: Exception) {
            HttpResult.Error(e)
        }
    }
}
