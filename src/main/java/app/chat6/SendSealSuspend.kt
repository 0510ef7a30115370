/*
 * Sends a seal from the signed-in user to the user held by the view model and applies the result.
 * The request carries both users' ids and names, a fixed rid and the seal id.
 */
package app.chat6

import app.network.error.handleResult
import app.network.error.requestResult
import app.ui2.ToastUtils
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.sdk.R

suspend fun UserBalanceViewModel.sendSeal(sealId: Int) {
    val uid = user.uid
    val fn = user.nickName
    val tid = userId
    val tn = nickname
    val rid = "9009-14-dc91ebdf465a8b3f92f836dbe153bce7"
    val request = ImiRequestMap()
    request["userId"] = uid
    request["fn"] = fn
    request["tid"] = tid
    request["tn"] = tn
    request["rid"] = rid
    request["seal"] = sealId
    when (val result = requestResult { NetManager.getMobileService().seal(body = NetManager.createStampedRequestBody(request)) }) {
        is HttpResult.Success -> {
            // If the response data or its amount is null, the balance is left as it was. Otherwise
            // the amount is passed on as a Long.
            result.data?.amount?.let {
                balanceRepository.updateBalanceSimple(it.toLong())
            }
        }
        is HttpResult.Failure -> {
            // Code 10431 also shows the charge tip toast. handleResult still runs afterwards, as
            // it does for every other failure.
            if (result.code == 10431) {
                ToastUtils.showToastResource(R.string.imi_const_tip_charge)
            }
            result.handleResult()
        }
        is HttpResult.Error -> result.handleResult()
    }
}
