/*
 * Sends a command-3 request for the current user id and routes a success to the variant-0 result
 * callback, which reads the reply as a retroactive sign-in result.
 */
package app.signin

import app.ui2.CommonUtils
import app.network.error.ifSuccessElseReport
import app.network.error.requestResult
import app.ui.SuspendRequestFunction

suspend fun loadSignInState(
    viewModel: SignInViewModel,
) {
    val param = hashMapOf<String, Any?>(
        "cmd" to 3,
        "userId" to CommonUtils.getUserId()
    )
    requestResult(SuspendRequestFunction(6, param, null))
        .ifSuccessElseReport(SignInResultCallback(viewModel, 0))
}
