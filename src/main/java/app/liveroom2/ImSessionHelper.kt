package app.liveroom2

import app.network.error.RetrofitFactory
import app.network.error.requestResult
import app.network3.NetworkHelper
import com.welvidor.ivp.core.api.model.NetMyGiftPacks
import com.welvidor.ivp.core.api.model.NetworkRoomData
import com.welvidor.natives.ivp.chatroom.data.RoomDataUseCase
import com.welvidor.ivp.core.data.RIMUser
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.rongim.user.RemoteUserDataSource

/**
 * The session's requests for the signed-in user: the user's gift packs and another user's IM
 * card. [kind] tells which of the app's instances this is (the room, the IM user cache, ...).
 */
class ImSessionHelper(@JvmField val kind: Int) {

    /** The gift packs that [userId] holds (ACID 2315). */
    suspend fun requestUserInfo(userId: Int): HttpResult<NetMyGiftPacks> = requestResult {
        RetrofitFactory.sharedHelper.openApi.getMyGiftPacks(
            2315,
            NetworkHelper.buildRequestBody(hashMapOf<String, Any?>("userId" to userId))
        )
    }

    /** Enters the IM room [roomId] for [uid] and returns the room's data (ACID 1004). */
    suspend fun requestImRoom(uid: Int, roomId: String): HttpResult<NetworkRoomData> =
        RoomDataUseCase().requestRoomData(uid, roomId)

    /** The IM user [id] as the server knows it, or null when the request fails. */
    suspend fun fetchUser(id: Int): RIMUser? = RemoteUserDataSource().getUser(id)
}
