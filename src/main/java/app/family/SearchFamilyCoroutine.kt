/*
 * Sends the keyword as a request with action 13; on success the result's list goes into the search
 * view model's liveData, and any other result goes to handleResult.
 */
package app.family

import app.network.error.handleResult
import app.network.error.requestResult
import app.ui.RequestAction
import com.welvidor.ivp.core.api.model.NetSearchFamilyResult
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap

suspend fun searchFamily(keyword: String, viewModel: FamilySearchViewModel) {
    val map = ImiRequestMap().apply { put("keyword", keyword) }
    when (val result = requestResult(RequestAction(map, null, 13))) {
        is HttpResult.Success -> {
            viewModel.liveData.value = (result.data as NetSearchFamilyResult).list
        }
        else -> handleResult(result)
    }
}
