/*
 * Sends the AppUtils user-id map as TeenagerModeRequest 29 and passes the JSON result to
 * ifSuccessCheck with an IndexedCallback built from code, title and the view model.
 */
package app.chatroom3

import app.chatroom3.LiveRoomViewModel as RoomViewModel
import androidx.compose.runtime.IndexedCallback
import util.AppUtils
import app.network.error.ifSuccessCheck
import app.network.error.requestJsonResult
import gift.TeenagerModeRequest
import com.welvidor.natives.ivp.common.bean.HttpResult
import org.json.JSONObject

class FetchRoomMapTask(private val viewModel: RoomViewModel, private val code: Int, private val title: String) {

    suspend fun execute() {
        val map = AppUtils.buildUserIdRequest()
        val result = TeenagerModeRequest(map, 29).requestJsonResult()
        // The cast is unchecked because function-type generics are erased at runtime.
        @Suppress("UNCHECKED_CAST")
        ifSuccessCheck(result, IndexedCallback(code, title, viewModel, 5) as (HttpResult.Success<JSONObject>) -> Unit)
    }
}
