/*
 * Packs a check-code submission on the view model into a suspending no-argument function with its
 * arguments fixed, so requestRaw can run it.
 */
package login

import com.welvidor.ivp.core.api.model.NetworkLogin

internal class LoginCall(
    private val repository: LoginViewModel,
    private val strategy: String,
    private val phone: String,
    private val account: String,
    private val apiType: String,
) : suspend () -> NetworkLogin {

    override suspend operator fun invoke(): NetworkLogin {
        return repository.submitCheckCode(strategy, phone, account, apiType)
    }
}
