/*
 * Drives the annual ticket countdown by querying the server for the current ticket state and
 * claiming a ticket when a countdown ends, turning each response into a new TimedGiftState for
 * GiftTimer's loop.
 */
package gift3

import com.welvidor.natives.ivp.chatroom.gift.timed.TimedGift as CodeConstants
import app.network.error.requestResult
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.response.GetAnnualTicketResponse
import com.welvidor.natives.ivp.common.bean.response.QueryAnnualTicketResponse
import java.util.HashMap

class AnnualTicketTimer(
    host: CodeConstants,
) : GiftTimer(host) {

    override suspend fun requestState(params: HashMap<String, Any?>): TimedGiftState {
        return when (val result = requestResult { NetManager.getMobileService().queryAnnualTicket(body = NetManager.createRequestBody(params)) }) {
            is HttpResult.Success -> {
                // The cast smart-casts result.data so the response fields below can be read
                // directly.
                result.data as QueryAnnualTicketResponse

                // The server gives nextTime in seconds, so 30 becomes 30000 ms; zero remaining
                // tickets or a zero next time marks the state complete, which stops the countdown.
                state.copy(
                    time = result.data.nextTime * 1000L, // ms
                    giftNum = result.data.totalNum,
                    complete = result.data.remainNum == 0 || result.data.nextTime == 0,
                )
            }

            else -> {
                // A failed query leaves state unchanged; since the default state is complete, a
                // failed first query keeps start from running the timer.
                state
            }
        }
    }

    override suspend fun requestReward(params: HashMap<String, Any?>): TimedGiftState {
        return when (val result = requestResult { NetManager.getMobileService().getAnnualTicket(body = NetManager.createRequestBody(params)) }) {
            is HttpResult.Success -> {
                if ((result.data as GetAnnualTicketResponse).result == 1) {
                    // reset
                    state.copy(
                        giftNum = result.data.totalNum,
                        time = result.data.nextTime * 1000L,
                        complete = result.data.remainNum == 0 || result.data.nextTime == 0,
                    )
                } else {
                    state.copy(complete = true)
                }
            }

            else -> {
                state.copy(complete = true)
            }
        }
    }
}
