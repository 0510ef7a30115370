/*
 * Sends an open-treasure request and, on success, maps the returned list into gift items with
 * GiftStoreMapper, replaces the view model's store list with them, then resets the selection and
 * refreshes the store.
 */
package com.welvidor.natives.ivp.chatroom.gift

import com.welvidor.ivp.core.api.model.NetworkOpenTreasure
import com.welvidor.natives.ivp.chatroom.gift.data.GiftStoreMapper
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.dispatchRequest
import com.welvidor.natives.ivp.common.http.ifSuccessElse

suspend fun openTreasureAndApply(map: HashMap<String, Any>, model: RoomGiftViewModel) {
    ifSuccessElse(result = dispatchRequest { openTreasureResult(map) }) {
        onOpenTreasureSuccess(model, it)
    }
}

private fun onOpenTreasureSuccess(model: RoomGiftViewModel, success: HttpResult.Success<NetworkOpenTreasure>) {
    val storeList = success.data.list.map { with(GiftStoreMapper) { it.toGiftItemInfo() } }
    // The whole store list is replaced rather than merged, so an empty response list leaves the
    // store empty.
    model.getStoreListLiveOf().value = ArrayList(storeList)
    model.resetSelectionAndRefreshStore()
}
