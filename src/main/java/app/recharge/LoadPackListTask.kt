/*
 * Fetches the first-recharge packs for the current user and publishes them to packInfoList. Only a
 * success result is mapped, on the IO dispatcher, and posted; a failure leaves the list unchanged.
 */
package app.recharge

import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.NetManager
import app.network.error.requestResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FirstRechargeViewModel.loadStatusList() {
    val map = hashMapOf("userId" to user.uid)
    val result = requestResult { NetManager.mobileService.firstRechargePrizeInfo(body = NetManager.createRequestBody(map)) }
    if (result is HttpResult.Success) {
        val list = withContext(Dispatchers.IO) { mapPackList(result) }
        packInfoList.postValue(list)
    }
}
