package app.chatroom3

import app.network3.NetworkHelper
import app.network.error.RetrofitFactory

internal class RoomIdRequest(
    private val mode: Int,
    private val viewModel: LiveRoomViewModel,
) {
    suspend operator fun invoke(): Any? {
        val roomId = viewModel.roomId
        val requestCode = when (mode) {
            0 -> 2467
            else -> 2393
        }
        val api = RetrofitFactory.sharedHelper.getOpenApi()
        val map = hashMapOf<String, Any?>(Pair("roomId", roomId))
        val body = NetworkHelper.buildRequestBody(map)
        return when (requestCode) {
            2467 -> api.getPkInfo(requestCode, body)
            else -> api.getRebateInfo(requestCode, body)
        }
    }
}
