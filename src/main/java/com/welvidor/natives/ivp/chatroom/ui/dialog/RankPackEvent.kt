/*
 * Sealed set of results the rank pack dialog reacts to: a purchase result or fetched pack info.
 */
package com.welvidor.natives.ivp.chatroom.ui.dialog

import com.welvidor.ivp.core.api.model.RankPackInfoResponse
import com.welvidor.ivp.core.api.model.SimpleResult

sealed class RankPackEvent {

    data class BuyPackSuccess(val result: SimpleResult) : RankPackEvent()

    data class RankPackInfo(val response: RankPackInfoResponse) : RankPackEvent()
}
