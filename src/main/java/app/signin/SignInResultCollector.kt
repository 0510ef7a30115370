/*
 * Fetches the current user's sign-in info and routes each emitted result through
 * SignInResultCollector. A success is mapped to a SignInModel; a non-null model may republish the
 * mine entry, then sets the selected index. Any other result goes to handleResult. fetchSignInFlow
 * suspends until the repository flow completes.
 */
package app.signin

import com.welvidor.ivp.core.api.model.NetworkSignInInfo
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.mainpage.signin.toSignInModel
import app.network.error.handleResult
import kotlinx.coroutines.flow.FlowCollector
import app.ui2.CommonUtils

@Suppress("UNCHECKED_CAST")
internal suspend fun SignInViewModel.fetchSignInFlow(shouldUpdateEntry: Boolean) {
    signInRepository.getSignInFlow(CommonUtils.getCurrentUid())
        // The repository's flow is typed HttpResult<*>; its results are the sign-in info's.
        .collect(SignInResultCollector(shouldUpdateEntry, this) as FlowCollector<HttpResult<*>>)
}

class SignInResultCollector(
    private val shouldUpdateEntry: Boolean,
    private val viewModel: SignInViewModel,
) : FlowCollector<HttpResult<NetworkSignInInfo>> {
    override suspend fun emit(value: HttpResult<NetworkSignInInfo>) {
        when (value) {
            is HttpResult.Success -> {
                val result = value.data.toSignInModel()
                // If toSignInModel yields null, the result is dropped: neither the entry nor the
                // selected index changes.
                result?.let {
                    // update sign entry when sign info appears
                    if (shouldUpdateEntry) {
                        viewModel.publishMineEntry(it)
                    }
                    // The selected index is updated whether or not the entry was republished.
                    viewModel.setSelectedIndex(it.retroactiveTime)
                }
            }

            else -> handleResult(value)
        }
    }
}
