/*
 * Hilt view model that holds the room id from saved state and the current uid, and exposes the
 * room's week card. fetchRoomInfo launches FetchRoomInfoCoroutine, which reads roomId and
 * roomRepository from here and writes into mutableRoomInfo, and observers read it through
 * roomInfo.
 */
package com.welvidor.natives.ivp.common.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.welvidor.natives.ivp.chatroom.data.RoomRepository
import app.ui2.CommonUtils
import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository
import gift2.WeekCard
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@HiltViewModel
class RoomInfoViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val roomRepository: RoomRepository,
    val loggedInUserRepository: LoggedInUserRepository,
    val ioDispatcher: CoroutineScope,
) : ViewModel() {

    /**
     * If the saved state has no "roomId" key, this is an empty string, and that value is passed to
     * the repository.
     */
    val roomId: String = savedStateHandle.get<String>("roomId").orEmpty()
    val userId: Int = CommonUtils.getCurrentUid()

    val mutableRoomInfo = MutableLiveData<WeekCard>()
    /**
     * Same object as mutableRoomInfo, cast so that observers get a read-only type.
     */
    val roomInfo = mutableRoomInfo as LiveData<WeekCard>

    /** Posts the room's week card to roomInfo when the request succeeds. */
    fun fetchRoomInfo() {
        // Launched on the injected scope instead of viewModelScope, so the request's lifetime
        // follows that scope.
        ioDispatcher.launch { FetchRoomInfoCoroutine(this@RoomInfoViewModel)() }
    }

}
