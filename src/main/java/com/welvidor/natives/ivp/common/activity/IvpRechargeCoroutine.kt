package com.welvidor.natives.ivp.common.activity

class IvpRechargeCoroutine(
    private val activity: IvpWebViewActivity,
    private val channelId: Int,
    private val amountText: String,
    private val count: Int,
    private val payload: String,
) {

    suspend operator fun invoke() {
        // amountText must be a plain decimal integer. Otherwise toInt throws NumberFormatException
        // before prepareRecharge is called.
        activity.rechargeViewModel.prepareRecharge(
            channelId = channelId,
            price = amountText.toInt(),
            count = count,
            rechargePointId = 0,
            chatRoomId = activity.mRoomId,
            requestReferId = "",
            requestSubReferId = "",
            packageId = 1000,
            transactionId = payload,
        )
    }

}
