/*
 * Asks the X5 activity's RechargeViewModel to prepare a recharge from the given channel, amount
 * and count, passing the room id or an empty string when it is null.
 */
package com.welvidor.natives.ivp.common.activity

class X5RechargeCoroutine(
    private val activity: X5WebViewActivity,
    private val channelId: Int,
    private val amountText: String,
    private val count: Int,
    private val payload: String,
) {

    suspend operator fun invoke() {
        activity.rechargeViewModel.prepareRecharge(
            channelId,
            amountText.toInt(),
            count,
            0,
            activity.mRoomId.orEmpty(),
            "",
            "",
            1000,
            payload,
        )
    }

}
