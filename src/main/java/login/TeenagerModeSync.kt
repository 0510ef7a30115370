/*
 * Fetches the teenager mode settings and stores them in the logged-in user repository. Any result
 * other than success is ignored.
 */
package login

import app.network.error.requestResult
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.bean.response.TeenagerModeResponse
import gift.TeenagerModeRequest

internal class TeenagerModeSync(
    private val requestMap: ImiRequestMap,
    private val viewModel: LoginViewModel,
) {
    suspend operator fun invoke() {
        when (val result = TeenagerModeRequest(requestMap).requestResult()) {
            is HttpResult.Success<*> -> {
                val data = result.data as TeenagerModeResponse
                // Each flag is true only when its field equals 1, so 0, 2 or any other value is
                // stored as false.
                viewModel.loggedInUserRepository.updateTeenagerConfig(
                    data.result == 1,
                    data.status == 1,
                )
            }
            else -> {
            }
        }
    }

}
