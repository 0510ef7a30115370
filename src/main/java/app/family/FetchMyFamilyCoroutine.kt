/*
 * Requests the user's own family and, on success, sets it as MyFamilyInfo on checkInResult, while
 * any other result is dropped. setValue needs the caller to be on the main thread.
 */
package app.family

import app.ui.RequestAction
import com.welvidor.ivp.core.api.model.NetMyFamily
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import app.network.error.requestResult

suspend fun fetchMyFamily(map: ImiRequestMap, viewModel: HomeHintViewModel) {
    when (val result = requestResult(RequestAction(map, null, 10))) {
        is HttpResult.Success -> viewModel.checkInResult.setValue(MyFamilyInfo(result.data as NetMyFamily))
        else -> Unit
    }
}
