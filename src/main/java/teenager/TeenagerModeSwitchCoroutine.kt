/*
 * Sends the password request with the given type, clears the loading flag, then branches on the
 * result. Success emits VerifyPasswordSuccess, and switches teenager mode off first only when
 * hasCheckedAuth is false; Failure emits VerifyPasswordFail and then goes to handleResult; Error
 * goes only to handleResult.
 */
package teenager

import com.welvidor.natives.ivp.common.bean.HttpResult
import app.network.error.handleResult

class TeenagerModeSwitchCoroutine(
    private val viewModel: TeenagerModeViewModel,
    private val password: String,
    private val type: Int,
    private val hasCheckedAuth: Boolean,
) {
    public final suspend fun run() {
        val result = viewModel.sendPasswordRequest(this.password, this.type)
        // Loading is cleared before any event is emitted, whatever the outcome.
        viewModel.loading.setValue(false)
        var verify = result is HttpResult.Success
        if (verify) {
            // With hasCheckedAuth true the mode is left as is and only the success event is sent.
            if (!this.hasCheckedAuth) {
                viewModel.userRepository.switchTeenagerMode(false)
            }
            viewModel.eventFlow.emit(VerifyPasswordSuccess(this.hasCheckedAuth))
        }
        if (result is HttpResult.Failure) {
            // emit suspends while the buffer of one is full, so this fail event is delivered.
            viewModel.eventFlow.emit(VerifyPasswordFail(this.hasCheckedAuth))
            handleResult(result)
        } else if (result is HttpResult.Error) {
            handleResult(result)
        }
    }

}
