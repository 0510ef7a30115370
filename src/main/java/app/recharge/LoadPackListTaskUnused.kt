package app.recharge

import app.network.error.requestOrLog
import app.network.error.requestResult
import com.welvidor.natives.ivp.common.util.IvpCommonUtils

// Another version's first-recharge requests, moved out of LoadPackListTask.kt: nothing calls them,
// and the API they call (RechargeApi.getFirstSupper / getGuiderPopShow) exists nowhere.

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
