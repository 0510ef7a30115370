/*
 * Requests family info and, on success, posts it as FamilyHomeData to the view model's
 * checkInResult. Any other result goes to handleResult. postValue allows this to run off the main
 * thread.
 */
package app.family

import app.ui.RequestAction
import com.welvidor.ivp.core.api.model.NetFamilyInfo
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import app.network.error.handleResult
import app.network.error.requestResult

suspend fun fetchFamilyInfo(map: ImiRequestMap, viewModel: HomeHintViewModel) {
    when (val result = requestResult(RequestAction(map, null, 9))) {
        is HttpResult.Success -> viewModel.checkInResult.postValue(FamilyHomeData(result.data as NetFamilyInfo))
        else -> result.handleResult()
    }
}
