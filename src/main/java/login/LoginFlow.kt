/*
 * Runs one code login: LoginCall submits the check code, and the raw result goes to the view model
 * together with a success task and a failure task. The success task gets the phone and virtual
 * info.
 */
package login

import app.network.error.requestRaw

internal class LoginFlow(
    private val repository: LoginViewModel,
    private val strategy: String,
    private val phone: String,
    private val account: String,
    private val apiType: String,
    private val virtualInfo: String,
) {
    suspend operator fun invoke() {
        val result = LoginCall(
            repository,
            strategy,
            phone,
            account,
            apiType
        ).requestRaw()

        repository.handleResult(
            result,
            LoginSuccessTask(repository, phone, virtualInfo),
            LoginFailureTask(repository),
        )
    }

}
