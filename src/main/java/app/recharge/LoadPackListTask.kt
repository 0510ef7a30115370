package app.recharge

import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import app.network.error.requestOrLog
import app.network.error.requestResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FirstRechargeViewModel.loadStatusList() {
    val map = hashMapOf("userId" to user.uid)
    val result = requestResult { NetManager.mobileService.firstRechargePrizeInfo(body = NetManager.createRequestBody(map)) }
    // On any non-success result, packInfoList keeps its previous value.
    if (result is HttpResult.Success) {
        // Mapping runs on IO, and postValue allows publishing from whichever thread resumes here.
        val list = withContext(Dispatchers.IO) { mapPackList(result) }
        packInfoList.postValue(list)
    }
}

/**
 * This request sends "uid" plus appCode, while loadStatusList sends "userId".
 */
suspend fun FirstRechargeViewModel.fetchFirstSupper() =
    hashMapOf("uid" to user.uid, "type" to IvpCommonUtils.appCode).let { map ->
        requestOrLog { RechargeApi.get().getFirstSupper(map) }
    }

suspend fun FirstRechargeViewModel.fetchGuiderPopShow() =
    hashMapOf("uid" to user.uid).let { map ->
        requestResult { RechargeApi.get().getGuiderPopShow(map) }
    }
