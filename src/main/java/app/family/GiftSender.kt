/*
 * Donates five of one gift for the owner's user and publishes the outcome as state: success sets
 * DonateSuccess(giftSn), a failure whose message matches the localized empty-goods text sets
 * DonateRefresh, and failures and errors both go to handleResult.
 */
package app.family

import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.sdk.R
import app.network.error.handleResult
import app.svg.SvgUtils

/**
 * @Description: 赠送礼物请求
 */
internal class GiftSender(
    private val owner: FamilyDonateViewModel,
    private val giftSn: Int
) {

    suspend fun send() {
        val params = ImiRequestMap()
        SvgUtils.putTwoEntries(
            owner.userId, params, "uid",
            giftSn, "giftSn"
        )
        params.put("giftNum", 5)
        val result = owner.repository.awaitResult<Any?>(2147, params)
        if (result is HttpResult.Success) {
            owner.mutableState.setValue(DonateSuccess(giftSn))
        }
        if (result is HttpResult.Failure) {
            val emptyMsg = owner.context.getString(R.string.imi_donate_empty_goods)
            // Exact text match against the localized string; DonateRefresh is set before
            // handleResult runs.
            if (result.message == emptyMsg) {
                owner.mutableState.setValue(DonateRefresh)
            }
            result.handleResult()
        }
        if (result is HttpResult.Error) {
            result.handleResult()
        }
    }
}
