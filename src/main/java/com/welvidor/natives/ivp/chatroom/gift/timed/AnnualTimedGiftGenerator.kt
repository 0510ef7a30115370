/*
 * Fetches and claims annual tickets through the mobile service, turning each response into a copy
 * of the inherited state. requestInitialGift queries the current count and next time, and
 * requestCompletedGift claims a ticket. The claim applies the same field mapping as the query, but
 * only when the server reports result 1. That mapping multiplies nextTime by 1000 and treats the
 * run as complete once no tickets remain or nextTime is zero.
 */
package com.welvidor.natives.ivp.chatroom.gift.timed

import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import javax.inject.Inject

class AnnualTimedGiftGenerator @Inject constructor(@Annual gift: TimedGift) :
    TimedGiftGenerator(gift) {

    override suspend fun requestInitialGift(params: HashMap<String, Any>): TimedGiftState {
        return when (val response = dispatchResponse {
            val service = NetManager.getMobileService()
            val body = NetManager.createRequestBody(params)
            // The first argument keeps its default value
            service.queryAnnualTicket(body = body)
        }) {
            is HttpResult.Success -> {
                // For example, nextTime 45 gives time 45000 as a Long, and a remainNum of 0 or a
                // nextTime of 0 marks the state complete.
                state.copy(
                    giftNum = response.data.totalNum,
                    time = response.data.nextTime * 1000L,
                    complete = (response.data.remainNum == 0) || (response.data.nextTime == 0)
                )
            }

            else -> {
                // A failed query returns the state unchanged, so neither complete nor error is
                // set.
                state
            }
        }
    }

    override suspend fun requestCompletedGift(params: HashMap<String, Any>): TimedGiftState {
        return when (val response = dispatchResponse {
            val service = NetManager.getMobileService()
            val body = NetManager.createRequestBody(params)
            // The first argument keeps its default value
            service.getAnnualTicket(body = body)
        }) {
            is HttpResult.Success -> {
                if (response.data.result == 1) {
                    state.copy(
                        giftNum = response.data.totalNum,
                        time = response.data.nextTime * 1000L,
                        complete = (response.data.remainNum == 0) || (response.data.nextTime == 0)
                    )
                } else {
                    // Any result other than 1 ends the run instead of updating the count.
                    state.copy(complete = true)
                }
            }

            else -> {
                // A failed claim also ends the run rather than raising error.
                state.copy(complete = true)
            }
        }
    }
}
