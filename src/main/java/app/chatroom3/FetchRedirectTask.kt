/*
 * Asks the server whether entering a room should redirect: it sends the user id with roomId, sjId
 * and fromRid as request 20, then posts true to balanceMutable when redirect is 1 and false
 * otherwise.
 */
package app.chatroom3

import app.chatroom3.LiveRoomViewModel as RoomViewModel
import app.network.error.handleResult
import app.network.error.requestResult
import app.ui.RequestAction
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.bean.response.GodDescentResponse

class FetchRedirectTask(private val kind: Int, private val roomId: String, private val sjId: Int, private val fromRid: String, private val viewModel: RoomViewModel) {

    suspend fun execute() {
        val request = ImiRequestMap().apply {
            addUserId()
            put("roomId", roomId)
            put("sjId", sjId)
            put("fromRid", fromRid)
        }
        // Only a redirect value of exactly 1 posts true; 0, 2 or any other value posts false.
        when (val result = requestResult(RequestAction(request, 20))) {
            is HttpResult.Success -> viewModel.balanceMutable.postValue((result.data as GodDescentResponse).redirect == 1)
            else -> result.handleResult()
        }
    }
}
