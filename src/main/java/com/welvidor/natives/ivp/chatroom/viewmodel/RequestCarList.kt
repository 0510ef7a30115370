/*
 * Fetches the animation car list in the room view model's scope and, on success, stores the
 * returned carInfos through AnimationCarDao.addCarList. The call fires and forgets, so callers get
 * no result back.
 */
package com.welvidor.natives.ivp.chatroom.viewmodel

import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.api.model.AnimationCarListResponse
import com.welvidor.ivp.core.data.dao.AnimationCarDao
import com.welvidor.natives.ivp.common.bean.ResponseInfo
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.executeRequest
import com.welvidor.natives.ivp.common.http.onSuccessElse
import kotlinx.coroutines.launch

/**
 * 请求座驾列表
 */
internal fun RoomViewModel.requestCarList() {
    viewModelScope.launch {
        executeRequest { carListRequest() }
            .onSuccessElse { success ->
                AnimationCarDao.addCarList(success.data.carInfos)
            }
    }
}

private suspend fun carListRequest(): ResponseInfo<AnimationCarListResponse> {
    // The stamped body is built from an empty map, so the request carries no parameters of its
    // own.
    return NetManager.mobileService.animationCarList(body = NetManager.createStampedRequestBody(hashMapOf()))
}
