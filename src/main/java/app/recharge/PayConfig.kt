package app.recharge

import com.welvidor.natives.ivp.common.bean.HttpResult

/** The pay settings that the recharge refreshes before it makes an order. */
object PayConfig {
    // The tree gives no request id (ACID) for the pay settings, so nothing is fetched.
    fun refresh(): HttpResult<Any> = HttpResult.Failure(-1, "no request id for PayConfig.refresh in this build")
}
