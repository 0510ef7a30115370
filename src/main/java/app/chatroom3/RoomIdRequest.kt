/*
 * Posts the view model's room id as a request body to one of two endpoints. Mode 0 selects the
 * fast-fans list with code 2467, and any other mode selects PK info with code 2393.
 */
package app.chatroom3

import app.network3.NetworkHelper
import com.welvidor.natives.ivp.common.http.NetManager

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
        val api = NetManager.mobileService
        val map = hashMapOf<String, Any?>(Pair("roomId", roomId))
        val body = NetworkHelper.buildRequestBody(map)
        // Branching on the derived code rather than on mode keeps the endpoint and the code it
        // sends in step.
        return when (requestCode) {
            2467 -> api.fastFansList(requestCode, body)
            else -> api.pkInfo(requestCode, body)
        }
    }
}
