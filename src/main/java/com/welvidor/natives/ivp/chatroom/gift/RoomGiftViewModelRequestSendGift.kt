/*
 * Sends a gift and branches on the code inside the response body. Code 200 updates balances and
 * flags, then either updates the store gift count or runs the wood tip and delegate checks. Three
 * other codes show toasts or set flags, and any other code is passed on as a Failure. A
 * non-Success HttpResult leads to no action here.
 */
package com.welvidor.natives.ivp.chatroom.gift

import com.welvidor.ivp.core.api.model.NetworkSendGift
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.chatroom.gift.data.SendGiftBundle
import com.welvidor.natives.ivp.chatroom.gift.util.GiftIdExt
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.dispatchFailure
import com.welvidor.natives.ivp.common.http.withResponseDispatcher
import com.welvidor.natives.ivp.sdk.R

suspend fun sendGiftAndHandle(
    giftId: Int,
    model: RoomGiftViewModel,
    bundle: SendGiftBundle,
    map: HashMap<String, Any>,
) {
    val result = withResponseDispatcher { sendGiftResult(map) }
    if (result is HttpResult.Success<NetworkSendGift>) {
        val data = result.data
        when (data.code) {
            200 -> {
                if (GiftIdExt.isGift1522Or3048(giftId)) {
                    model.getGiftSentLiveOf().value = true
                }
                model.getBalanceRepositoryOf().setBalances(gold = data.amount, conch = data.conchAmount)
                model.getStoreFlagLiveOf().value = true
                Timber.d("send gift result data: $data")
                // Only when bundle.store is 1 is the store count touched; any other value runs the
                // wood checks instead.
                if (bundle.store == 1) {
                    // giftNum is multiplied by time and by lianSongTime, each only when positive,
                    // so a zero value never zeroes the total; for example giftNum 2, time 3,
                    // lianSongTime 0 gives 6.
                    var giftNumAll: Int = bundle.giftNum
                    if (bundle.time > 0) {
                        giftNumAll *= bundle.time
                    }
                    if (bundle.lianSongTime > 0) {
                        giftNumAll *= bundle.lianSongTime
                    }
                    model.updateStoreGiftCountFor(giftId, giftNumAll)
                    // Gift ids in the 8001 range also trigger a god-wealth info request after the
                    // count update.
                    if (GiftIdExt.isGiftIdInRange8001(giftId)) {
                        model.requestGodWealthInfoFor()
                    }
                } else {
                    model.checkWoodTipFor()
                    model.checkWoodDelegateFor()
                }
                Timber.d("==> fast send gift Success:$result")
            }
            10064 -> {
                ToastUtil.showShortResource(R.string.imi_const_tip_sendgift_notself)
            }
            10062 -> {

                ToastUtil.showShortIfNotEmpty(data.message)
                // After showing the server message, if it is not empty, the store-updated flag is
                // set.
                model.getStoreUpdatedLiveOf().value = true
            }
            2001 -> {
                // Code 2001 shows the cancel toast only for gift ids in the 8001 range; for other
                // ids nothing happens.
                if (GiftIdExt.isGiftIdInRange8001(giftId)) {
                    ToastUtil.showShortResource(R.string.imi_godwealthcancel)
                }
            }
            else -> {
                // Any unlisted code is rewrapped as a Failure carrying the server's code and
                // message and handed to the shared failure dispatch.
                dispatchFailure(HttpResult.Failure(data.code, data.message))
            }
        }
    }
}
