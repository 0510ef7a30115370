package app.profile2

import login.LoginViewModel
import com.welvidor.ivp.core.api.model.NetworkLogin
import com.welvidor.natives.ivp.common.bean.event.LoginSuccessEvent
import com.welvidor.natives.ivp.common.util.AccountDao
import com.welvidor.natives.ivp.common.util.NavUtil
import com.qq.gdt.action.ActionUtils
import org.greenrobot.eventbus.EventBus

/**
 * Coroutine bodies shared by several screens; [kind] selects which one runs. The other kinds,
 * which nothing constructs, stand in ProfileTaskContinuationUnused.
 */
class ProfileTaskContinuation constructor(
    val kind: Int,
    val taskId: Int,
    val argument: Any?,
    val receiver: Any?,
) : suspend (Any?) -> Unit {

    /**
     * This constructor always selects kind 8, which runs the else branch of invoke.
     */
    constructor(taskId: Int, viewModel: LoginViewModel) : this(8, taskId, viewModel, null)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(input: Any?) {
        when (kind) {
            else -> {
                val viewModel = argument as LoginViewModel
                val login = input as NetworkLogin
                AccountDao.saveAccount(login, "", taskId, "")
                // Only isNewer == 1 takes the registration path. Any other value completes a
                // normal login and posts LoginSuccessEvent.
                if (login.isNewer != 1) {
                    NavUtil.openMain()
                    EventBus.getDefault().post(LoginSuccessEvent())
                } else {
                    // Reading the lateinit property fails fast when it was never set.
                    viewModel.lootRepository
                    // The register action is reported only when enabled, but navigationEvent
                    // (the "not registered yet" prompt) is set either way.
                    if (viewModel.lootRepository.isTestEnvironment()) {
                        ActionUtils.onRegister("SMS", true)
                    }
                    viewModel.navigationEvent.value = true
                }
            }
        }
    }
}
