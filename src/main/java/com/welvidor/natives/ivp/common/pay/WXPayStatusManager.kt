/*
 * Keeps the parameters of a WeChat payment in a singleton until it succeeds. Callers store them
 * with updateRechargeParams or setRechargeParams, and postRechargeSuccess later reads type and
 * amount from them, records the first recharge, posts a RechargeSuccessEvent on EventBus and
 * clears the parameters. Posting when no parameters are stored sends whatever intOrZero gives for
 * null.
 */
package com.welvidor.natives.ivp.common.pay

import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.intOrZero
import com.welvidor.natives.ivp.common.bean.event.RechargeSuccessEvent
import com.welvidor.natives.ivp.user.UserDao
import javax.inject.Inject
import javax.inject.Singleton
import org.greenrobot.eventbus.EventBus

@Singleton
class WXPayStatusManager @Inject constructor() {

    private var rechargeParams: RechargeParams? = null

    fun updateRechargeParams(params: RechargeParams) {
        rechargeParams = params
    }

    fun setRechargeParams(params: RechargeParams?) {
        rechargeParams = params
    }

    fun clearRechargeParams() {
        Timber.i("clear wx pay params")
        rechargeParams = null
    }

    fun getRechargeParams(): RechargeParams? {
        return rechargeParams
    }

    fun postRechargeSuccess() {
        val rechargeSuccessEvent = RechargeSuccessEvent()
        val type = rechargeParams?.type.intOrZero()
        val amount = rechargeParams?.amount.intOrZero()
        // Read before markRecharged, so firstRecharge describes the state before this payment: a
        // type 2 first payment marks the user and posts firstRecharge true.
        val hasRecharged = UserDao.hasRecharged()
        if (type != 1 &&
            type != 5 &&
            !hasRecharged
        ) {
            UserDao.markRecharged()
        }
        if (type == 1 ||
            type == 5
        ) {
            // For any other type, the event keeps its default type.
            rechargeSuccessEvent.type = type
        }
        rechargeSuccessEvent.money = amount
        rechargeSuccessEvent.firstRecharge = !hasRecharged
        EventBus.getDefault().post(rechargeSuccessEvent)
        // Clearing stops a later success from reusing these parameters.
        clearRechargeParams()
    }
}
