/*
 * Sends the password request with type 3; on success it turns teenager mode on and emits
 * TeenagerModeStateSwitch, otherwise the result goes to handleResult.
 */
package teenager

import com.welvidor.natives.ivp.common.bean.HttpResult
import app.network.error.handleResult

class TeenagerModeSwitchOnCoroutine(
    private val viewModel: TeenagerModeViewModel,
    private val password: String,
) {
    public final suspend fun run() {
        val result = viewModel.sendPasswordRequest(this.password, 3)
        viewModel.loading.setValue(false)
        if (result is HttpResult.Success) {
            viewModel.userRepository.switchTeenagerMode(true)
            viewModel.eventFlow.emit(TeenagerModeStateSwitch)
            return
        }
        handleResult(result)
    }

}
