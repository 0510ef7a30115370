/*
 * Serves as the password keypad's callback and handles each entered password according to the
 * current AuthStep. In SET the first entry is kept and the mode moves to SET_CONFIRM. In
 * SET_CONFIRM a matching entry launches the switch-on coroutine, while a mismatch shows a timed
 * message. In CHECK_AUTH and VERIFY the entry is sent for checking, and the outcome comes back
 * later through the view model's events rather than from this handler.
 */
package teenager

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.welvidor.natives.ivp.teenager.TeenagerPwdActivity
import kotlinx.coroutines.launch

class PasswordInputHandler(
    private val activity: TeenagerPwdActivity,
    private val startTime: Long,
    private val passwordState: MutableState<AuthStep>,
    private val confirmState: MutableState<String>,
    private val errorState: MutableState<String>,
    private val toastState: MutableState<String>,
    private val loadingState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(password: String) {
        val viewModel = activity.viewModel
        when (passwordState.value) {
            AuthStep.SET -> {
                // The first entry is kept here so that the next call, made in SET_CONFIRM, can
                // compare against it.
                confirmState.value = password
                errorState.value = ""
                viewModel.mode.value = AuthStep.SET_CONFIRM
            }

            AuthStep.SET_CONFIRM -> {
                if (password == confirmState.value) {
                    // Loading is raised before the launch so the screen shows progress while the
                    // switch-on request runs.
                    viewModel.loading.value =
                        true
                    viewModel.viewModelScope.launch(
                        block = TeenagerModeSwitchOnCoroutine(viewModel, password, null)
                    )
                } else {
                    // This code leaves the mode unchanged on a mismatch, so the next entry is
                    // still compared with the same first entry.
                    errorState.value = ""
                    TeenagerPwdActivity.showTimedMessage(
                        toastState,
                        loadingState,
                        "两次输入密码不一致",
                        startTime
                    )
                }
            }

            AuthStep.CHECK_AUTH, AuthStep.VERIFY -> {
                // 4 is sent when modeFlow is CHECK_AUTH and 2 otherwise, including VERIFY;
                // isCheckAuth follows the same test.
                val modeTemp =
                    if (viewModel.modeFlow.value == AuthStep.CHECK_AUTH) 4 else 2
                val isCheckAuth = modeTemp == 4

                viewModel.loading.value = true
                viewModel.viewModelScope.launch(
                    block = TeenagerModeSwitchCoroutine(
                        viewModel,
                        password,
                        modeTemp,
                        isCheckAuth,
                        null
                    )
                )
            }
        }
    }
}
