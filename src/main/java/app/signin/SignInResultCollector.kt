package app.signin

import com.welvidor.ivp.core.api.model.NetworkSignInInfo
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.mainpage.signin.toSignInModel
import app.network.error.handleResult
import kotlinx.coroutines.flow.FlowCollector

class SignInResultCollector(
    private val shouldUpdateEntry: Boolean,
    private val viewModel: SignInViewModel,
) : FlowCollector<HttpResult<NetworkSignInInfo>> {
    override suspend fun emit(value: HttpResult<NetworkSignInInfo>) {
        when (value) {
            is HttpResult.Success -> {
                val result = value.data.toSignInModel()
                // A null mapped model skips both the entry update and the index change.
                result?.let {
                    // update sign entry when sign info appears
                    if (shouldUpdateEntry) {
                        viewModel.publishMineEntry(it)
                    }
                    // This runs on every successful result, whatever shouldUpdateEntry is.
                    viewModel.setSelectedIndex(it.retroactiveTime)
                }
            }

            else -> handleResult(value)
        }
    }
}
