/*
 * Queries a red envelope's state with request code 17, sending the user id, the envelope info as
 * onlykey, the given index as no, and the envelope's room id. The response, or null for any
 * non-success result, is published on errorMutable, so observers must treat null as a failed
 * lookup.
 */
package app.chatroom3

import com.welvidor.natives.ivp.chatroom.entity.RedEnvelopeStateResponse
import app.ui.RequestAction
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.bean.RedEnvelopeBean
import app.network.error.requestResult

internal class RedEnvelopeDetailLoader(
    private val envelope: RedEnvelopeBean,
    private val index: Int,
    private val viewModel: LiveRoomViewModel,
) {
    suspend operator fun invoke() {
        val info = envelope.info
        ImiRequestMap()
            .also { it.addUserId() }
            .let {
                it.put("onlykey", info)
                it.put("no", index)
                it.put("roomId", envelope.roomId)
                // The let must return the map so that the also below receives it as the request
                // map.
                it
            }.also { map ->
                val result = requestResult(
                    block = RequestAction(requestMap = map, requestCode = 17),
                )
                if (result is HttpResult.Success) {
                    // The nullable cast lets a successful but empty payload be published as null
                    // too.
                    viewModel.errorMutable.value = result.data as RedEnvelopeStateResponse?
                } else {
                    viewModel.errorMutable.value = null
                }
            }
    }
}
