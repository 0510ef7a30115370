/*
 * Asks the owner's currency syncer to report a pending purchase. Any result that is not
 * HttpResult.Success goes to handleResult, and a success is ignored.
 */
package app.recharge

import app.network.error.handleResult
import com.welvidor.natives.ivp.common.bean.HttpResult

internal class RechargeStatusCheck(private val owner: RechargeViewModel) {
    suspend operator fun invoke() {
        val result = owner.currencySyncer.reportPendingPurchase()
        if (result !is HttpResult.Success) {
            handleResult(result)
        }
    }
}
