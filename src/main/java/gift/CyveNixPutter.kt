/*
 * Puts the logged-in user into the package with the given pkgId and passes the raw HTTP result
 * back to the caller. On a successful call whose payload code is 200, it also shows a confirmation
 * toast and pushes the returned balances into the balance repository. getGiftPack makes no
 * request.
 */
package gift

import app.config.BalanceRepository
import app.network.error.requestRaw
import app.ui2.ToastUtils
import com.welvidor.ivp.core.api.model.NetNewUserPacks
import com.welvidor.ivp.core.api.model.NetworkGiftStoreWrapper
import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.bean.ResponseInfo
import com.welvidor.natives.ivp.sdk.R

class CyveNixPutter(
    loggedInUserRepository: LoggedInUserRepository,
    private val balanceRepository: BalanceRepository,
) {
    /**
     * Read once at construction, so a later change of logged-in user does not reach this instance;
     * RequestTask type 0 also reads this value.
     */
    val uid = loggedInUserRepository.uid()

    suspend fun putToPackage(pkgId: Int): HttpResult<ResponseInfo<Any?>> {
        val requestMap = ImiRequestMap()
        requestMap.put("userId", uid)
        requestMap.put("pkgId", pkgId)
        val result = requestRaw(TeenagerModeRequest(requestMap, null, 0))
        if (result is HttpResult.Success) {
            // The inner payload is assumed to be a NetworkGiftStoreWrapper; any other type makes
            // this cast throw.
            val response = result.data.data as NetworkGiftStoreWrapper
            if (response.code == 200) {
                ToastUtils.showToastResource(R.string.imi_toast_cyvenix_put)
                balanceRepository.updateBalance(response.amount, response.conchAmount)
            }
        }
        // The result is returned unchanged whatever its code, so callers also see failures and
        // non-200 answers.
        return result
    }

    /** The new-user gift packs. The tree gives no request id for them: it answers a failure. */
    suspend fun getGiftPack(): ResponseInfo<NetNewUserPacks> =
        ResponseInfo(-1, "no request id for getGiftPack in this build")
}
