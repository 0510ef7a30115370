package app.love

import util.AppUtils
import app.network.error.handleResult
import app.network.error.requestResult
import app.ui.RequestAction
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.response.LoveHostResponse

/**
 * Loading is hidden on every outcome. Any result other than Success is passed to handleResult, and
 * loveHostList is left unchanged.
 */
suspend fun fetchLoveHostList(viewModel: EmceeViewModel) {
    val request = RequestAction(AppUtils.buildUserIdRequest(), null, 2)
    val result = requestResult(request)
    viewModel.hideLoading()
    if (result is HttpResult.Success) {
        viewModel.loveHostList.value = (result.data as LoveHostResponse).list
    } else {
        handleResult(result)
    }
}
