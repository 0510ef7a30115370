/*
 * Requests the user's sign-in status and posts a boolean to wxPayStatusManager. It posts true only
 * when the call succeeds with status 1, and false for any other outcome.
 */
package mainpage

import com.welvidor.natives.ivp.mainpage.MainViewModel
import com.welvidor.ivp.core.api.model.SimpleStatus
import com.welvidor.natives.ivp.common.bean.HttpResult
import app.network.error.requestResult

internal suspend fun MainViewModel.requestSignInStatus(params: HashMap<String, Any>) {
    when (val res = requestResult<SimpleStatus> { Api.User.signInStatus(params) }) {
        is HttpResult.Success -> {
            wxPayStatusManager.postResult(res.data.status == 1)
        }

        else -> {
            wxPayStatusManager.postResult(false)
        }
    }
}
