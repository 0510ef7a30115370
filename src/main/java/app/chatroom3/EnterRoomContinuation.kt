/*
 * Requests the IM room for the current user and roomId. On success it applies the response to the
 * view model: it takes the returned roomId, sends the host welcome, publishes the status and moves
 * any pending pkInfo into the banner. It also fills in the history broadcasts, live info and
 * follow state. A failure goes through handleResult, and code 512 also posts a finish event. An
 * Error only goes through handleResult.
 */
package app.chatroom3

import com.welvidor.ivp.core.Event
import androidx.lifecycle.viewModelScope
import app.network.error.handleResult
import com.welvidor.natives.ivp.relationship.FocusIdDao
import com.welvidor.ivp.core.data.model.IvpNickname
import com.welvidor.natives.ivp.chatroom.input.InputUser
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.message.MessageConverter
import com.welvidor.natives.ivp.common.bean.response.toHostWelcome
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun LiveRoomViewModel.enterRoom() {
    val result = roomRepository.requestImRoom(currentUser.uid, roomId)
    when (result) {
        is HttpResult.Success -> {
            val data = requestClient.toEnterRoomData(result.data)
            roomId = data.roomId
            sendMessage(data.toHostWelcome())
            statusMutable.value = data
            // pkInfo is shown only once. It is moved to the banner and cleared, so a later
            // successful enterRoom won't post it again.
            pkInfo?.let {
                bannerMutable.value = it
                pkInfo = null
            }

            // An inputUser that is already set is kept. Only a missing one is built from the host
            // id and the nickname.
            if (inputUser == null) {
                inputUser = InputUser(
                    data.hostId,
                    IvpNickname(data.zNickName),
                    false,
                )
            }

            liveInfoState.value = configRepository.map(result.data)

            val historyList = data.broadcastListNew.map {
                MessageConverter.parseHistoryBroadcast(it)
            }

            starRepository.updateBroadcast(historyList)

            if (data.deamonType == 2) {
                updateRoomStatus(0)
            }

            if (data.isFollow == 1) {
                // The follow id is stored on the IO dispatcher, and enterRoom waits for that
                // before the annual check.
                withContext(Dispatchers.IO) {
                    FocusIdDao.addFocusId(data.hostId.toString())
                }
            }

            if (data.inAnnual) {
                // Launched separately so that enterRoom returns without waiting for the annual
                // buffs.
                viewModelScope.launch {
                    RoomDispatchTask(2, this@enterRoom).execute()
                }
            }
        }

        is HttpResult.Failure -> {
            handleResult(result)
            // Code 512 also closes the room after the usual handling.
            if (result.code == 512) finishEvent.value = Event(true)
        }

        is HttpResult.Error -> handleResult(result)
    }
}
