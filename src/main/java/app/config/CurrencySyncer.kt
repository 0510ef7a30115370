/*
 * Queries currency and order status for the logged-in user and copies the returned amounts into
 * BalanceRepository. In the test environment, it also reports a finished purchase once, using the
 * pay details kept in LastPayStore's preferences. reportPendingPurchase reads the saved order id,
 * calls queryOrderStatus, updates the balance on success, and then clears the id. queryOrderStatus
 * fails early, without sending a request, when no uid is available.
 */
package app.config

import app.ui.RequestAction

import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.bean.response.QueryCurrencyResponse
import com.welvidor.natives.ivp.common.util.LastPayStore
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.qq.gdt.action.ActionUtils

import app.ui2.LogHolder
import app.network.error.requestResult

class CurrencySyncer(
    private val balanceRepository: BalanceRepository,
    private val loggedInUserRepository: LoggedInUserRepository,
    private val gdtActions: LastPayStore
) {
    suspend fun reportPendingPurchase(): HttpResult<QueryCurrencyResponse> {
        // Outside the test environment, the order id stays empty. The query then carries no
        // orderId, and the purchase report below is skipped.
        val orderId = if (gdtActions.isTestEnvironment()) {
            gdtActions.sp.getString("last_pay_order_id", "") ?: ""
        } else {
            ""
        }
        val result = queryOrderStatus(orderId)
        if (result !is HttpResult.Success) return result

        val response = result.data
        balanceRepository.updateBalance(response.amount, response.conchAmount)

        // Report the finished purchase once, then forget the stored order id
        if (response.orderId == 1 && orderId.isNotEmpty()) {
            val preferences = gdtActions.sp
            if (gdtActions.isTestEnvironment()) {
                val payType = preferences.getInt("last_pay_type", 0)
                val channel = if (payType == 1) "\u5fae\u4fe1" else "\u652f\u4ed8\u5b9d"
                val money = preferences.getInt("last_pay_money", 0)
                // The stored money is scaled by 1000 and by 100 for the two amount arguments, so a
                // stored 6 gives 6000 and 600.
                ActionUtils.onPurchase(
                    "\u91d1\u8c46", "\u91d1\u8c46", "\u91d1\u8c46", money * 1000, channel, "CNY", money * 100,
                    true
                )
                LogHolder.instance.logInfo()
                // Clearing the id makes the next call send no orderId, so the same purchase is not
                // reported twice.
                preferences.edit().putString("last_pay_order_id", "").apply()
            }
        }
        return result
    }

    /** Not enough gold for a gift: opens the recharge screen. */
    fun startPurchase() = IvpCommonUtils.openRecharge()

    suspend fun queryOrderStatus(orderId: String?): HttpResult<QueryCurrencyResponse> {
        val uid = loggedInUserRepository.awaitUid()
        // A uid of -1 means none could be resolved, so the method returns before building any
        // request.
        if (uid == -1) {
            loggedInUserRepository.isLoaded.value
            LogHolder.instance.logWarn()
            return HttpResult.Failure(-2, "uid unavailable")
        }
        @Suppress("UNCHECKED_CAST")
        return requestResult(RequestAction(ImiRequestMap().apply {
            put("userId", uid)
            if (!orderId.isNullOrEmpty()) put("orderId", orderId)
        }, null, 29)) as HttpResult<QueryCurrencyResponse>
    }
}
