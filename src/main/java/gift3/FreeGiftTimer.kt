/*
 * Drives the free gift countdown with a fixed period, querying whether the gift is still available
 * and then claiming it each time GiftTimer's countdown reaches its end.
 */
package gift3

import com.welvidor.natives.ivp.chatroom.gift.timed.TimedGift as CodeConstants
import app.network.error.requestResult
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.ivp.core.api.model.NetworkGetFreeGift
import com.welvidor.ivp.core.api.model.NetworkQueryFreeGift
import com.welvidor.natives.ivp.common.bean.HttpResult
import java.util.HashMap

class FreeGiftTimer(host: CodeConstants) : GiftTimer(host) {

    override suspend fun requestState(params: HashMap<String, Any?>): TimedGiftState {
        return when (val result = requestResult { NetManager.getMobileService().queryFreeGift(body = NetManager.createRequestBody(params)) }) {
            is HttpResult.Success -> {
                result.data as NetworkQueryFreeGift

                // The period is always 180000 ms, and isLimited equal to 1 means no more gifts,
                // which ends the timer.
                state.copy(
                    time = 180_000L, // ms
                    complete = result.data.isLimited == 1,
                )
            }

            else -> {
                // Setting error makes start return without running the timer, and in requestReward
                // it makes runTimer call finish.
                state.copy(error = true)
            }
        }
    }

    override suspend fun requestReward(params: HashMap<String, Any?>): TimedGiftState {
        return when (val result = requestResult { NetManager.getMobileService().getFreeGift(body = NetManager.createRequestBody(params)) }) {
            is HttpResult.Success -> {
                result.data as NetworkGetFreeGift

                // time is carried over from the current state, so every later round keeps the
                // 180000 ms period.
                state.copy(
                    giftNum = result.data.amount,
                    complete = result.data.isLimited == 1,
                )
            }

            else -> {
                state.copy(error = true)
            }
        }
    }
}
