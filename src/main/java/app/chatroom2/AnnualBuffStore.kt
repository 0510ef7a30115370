package app.chatroom2

import app.chat2.ChatScreen as CallbackRouter
import app.network.error.ifSuccess
import app.network.error.requestResult
import app.ui.SuspendRequestFunction
import com.welvidor.natives.ivp.chatroom.data.RoomAnnualBuff
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class AnnualBuffStore : AnnualBuffRepository {
    val _buffs = MutableStateFlow<List<RoomAnnualBuff>>(emptyList())

    /** The name the reply handler (ChatScreen 15) writes the loaded buffs under. */
    val mutableBuffs: MutableStateFlow<List<RoomAnnualBuff>> get() = _buffs

    suspend fun loadBuffs(roomId: String) {
        SuspendRequestFunction(
            apiId = 19,
            params = hashMapOf("roomId" to roomId),
            null,
        ).requestResult().ifSuccess { CallbackRouter(15, this)(it) }
    }

    /**
     * Every buff of the matching type gets the new duration. Buffs at zero or below are dropped,
     * so passing 0 removes that type, and the rest are re-sorted: the user's buff before the
     * room's, the order the loaded reply gives them.
     */
    fun updateBuffDuration(type: Event, remainMillis: Long) {
        _buffs.update { currentBuffs ->
            currentBuffs.map { buff ->
                if (buff.type == type) {
                    buff.copy(remainMillis = remainMillis)
                } else {
                    buff
                }
            }.filter {
                it.remainMillis > 0
            }.sortedWith(compareBy { it.type })
        }
    }

}
