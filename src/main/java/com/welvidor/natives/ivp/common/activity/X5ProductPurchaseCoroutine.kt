/*
 * Starts a recharge on the activity's RechargeViewModel. Price, count and payload are read from
 * the Ref holders only when invoke runs, so a caller can change them after construction.
 */
package com.welvidor.natives.ivp.common.activity

import kotlin.jvm.internal.Ref

class X5ProductPurchaseCoroutine(
    private val activity: X5WebViewActivity,
    private val channelId: Int,
    private val count: Int,
    private val priceRef: Ref.IntRef,
    private val countRef: Ref.IntRef,
    private val payloadRef: Ref.ObjectRef<String>,
) {

    suspend operator fun invoke() {
        // Two counts are passed in separate argument positions: the constructor's count and
        // countRef's current element.
        activity.rechargeViewModel.startRecharge(
            channelId,
            count,
            payloadRef.element,
            "",
            "",
            priceRef.element,
            countRef.element,
            1000,
        )
    }

}
