/*
 * Requests the common info for the view model's room and, when the call succeeds with result code
 * 0, converts it to a week card and posts it to mutableRoomInfo. Any other outcome leaves the
 * LiveData unchanged.
 */
package com.welvidor.natives.ivp.common.activity

import com.welvidor.natives.ivp.common.bean.HttpResult
import gift2.toWeekCard

class FetchRoomInfoCoroutine(
    private val viewModel: RoomInfoViewModel,
) {

    suspend operator fun invoke() {
        val userId = viewModel.userId
        val roomId = viewModel.roomId
        when (val result = viewModel.roomRepository.getRoomCommonInfo(roomId)) {
            is HttpResult.Success -> {
                val roomInfo = result.data
                if (roomInfo.result == 0) {
                    // postValue is used because this code runs on the view model's injected
                    // coroutine scope, which may not be the main thread.
                    viewModel.mutableRoomInfo.postValue(roomInfo.toWeekCard())
                }
            }

            else -> {

            }
        }
    }
}
