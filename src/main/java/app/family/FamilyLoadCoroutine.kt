package app.family

import util.AppUtils
import app.network.error.handleResult
import com.welvidor.natives.ivp.family.FamilyDetailEvent
import com.welvidor.natives.ivp.common.bean.HttpResult

suspend fun loadFamily(viewModel: FamilyDetailViewModel) {
    val map = AppUtils.buildFamilyRequest(viewModel.currentUserId, viewModel.familyId)
    when (val result = viewModel.apiService.awaitResult<Any?>(2146, map)) {
        is HttpResult.Success -> {
            // The response body is not used. A success only posts FamilyDetailEvent.Exit to detailData.
            viewModel.detailData.value = FamilyDetailEvent.Exit
        }
        else -> handleResult(result)
    }
}
