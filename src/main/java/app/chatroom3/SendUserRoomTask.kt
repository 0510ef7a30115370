/*
 * Sends the current user id and roomId as request 0 for common room info, passes a successful
 * response to RoomInfoMapper(viewModel, 2) and lets ifSuccessElseHandle deal with any other
 * result.
 */
package app.chatroom3

import app.chatroom3.LiveRoomViewModel as RoomViewModel
import app.ui2.CommonUtils
import app.coroutine.util.ImiRequestCoroutine
import app.network.error.ifSuccessElseHandle
import app.network.error.requestResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.bean.ResponseInfo
import com.welvidor.natives.ivp.common.bean.response.RoomCommonInfoResponse

class SendUserRoomTask(private val viewModel: RoomViewModel, private val roomId: String) {

    suspend fun execute() {
        val map = ImiRequestMap().apply {
            // The user id is read when execute runs, not when the task is built.
            put("userId", CommonUtils.getCurrentUid())
            put("roomId", roomId)
        }
        ifSuccessElseHandle(
            requestResult { ImiRequestCoroutine(map, 0)() as ResponseInfo<RoomCommonInfoResponse> },
        ) { RoomInfoMapper(viewModel, 2)(it) }
    }
}
