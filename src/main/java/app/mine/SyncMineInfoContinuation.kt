/*
 * Fetches the mine info and spreads it over the view model. It sets the LiveData, the balance, the
 * stored gender and a background CoroutineWork run.
 */
package app.mine

import app.api.ApiCallCoroutine
import app.ui.CoroutineWork
import com.welvidor.ivp.core.api.model.NetworkMineInfo
import com.welvidor.natives.ivp.common.bean.ResponseInfo
import com.welvidor.ivp.core.data.model.toModel
import com.welvidor.natives.ivp.common.bean.HttpResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.error.handleResult
import app.network.error.requestResult

suspend fun MineViewModel.syncMineInfo() {
    val response = requestResult(ApiCallCoroutine(1, 10) as suspend () -> ResponseInfo<NetworkMineInfo>)
    // On any non-success result, handleResult takes the error and nothing is updated.
    if (response !is HttpResult.Success) {
        response.handleResult()
        return
    }

    val model = response.data.toModel()

    // setValue needs the main thread, so callers must resume here on it.
    _mineInfo.setValue(model)
    balanceRepository.updateBalance(
        balance = model.virtualCurrency,
        conch = model.conchAmount,
    )
    loggedInUserRepository.updateGender(model.gender)
    withContext(Dispatchers.IO) {
        // Kind 11 stores the avatar frame on the saved user.
        CoroutineWork(11, model).execute()
    }
}
