package app.family

import util.AppUtils
import app.network.error.handleResult
import com.welvidor.natives.ivp.common.bean.HttpResult

suspend fun loadFamily(viewModel: FamilyDetailViewModel) {
    val map = AppUtils.buildFamilyRequest(viewModel.currentUserId, viewModel.familyId)
    when (val result = viewModel.apiService.awaitResult(2146, map)) {
        is HttpResult.Success -> {
            // The response body is not used. A success only posts FamilyUpdateEvent to detailData.
            viewModel.detailData.value = FamilyUpdateEvent
        }
        else -> handleResult(result)
    }
}
