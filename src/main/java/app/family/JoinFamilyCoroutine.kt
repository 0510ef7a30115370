/*
 * Submits a join application through the repository. On success it posts the join-success toast;
 * any other result is passed to handleResult.
 */
package app.family

import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.ivp.core.UiText
import com.welvidor.natives.ivp.sdk.R.string
import app.network.error.handleResult

suspend fun joinFamily(map: ImiRequestMap, viewModel: HomeHintViewModel) {
    when (val result = viewModel.repository.awaitResult<Any?>(2144, map)) {
        is HttpResult.Success -> viewModel._toast.postValue(UiText.StringResource(string.imi_apply_for_join_success))
        else -> result.handleResult()
    }
}
