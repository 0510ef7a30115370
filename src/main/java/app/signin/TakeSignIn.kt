/*
 * Sends the take request for the current user id and routes a success to the variant-1 sign-in
 * result callback.
 */
package app.signin

import app.ui2.CommonUtils
import app.network.error.ifSuccessElseReport
import app.network.error.requestResult

suspend fun takeSignIn(
    viewModel: SignInViewModel,
) {
    val userId = CommonUtils.getUserId()
    requestResult {
        requestSignInTake(userId)
    }.ifSuccessElseReport(SignInResultCallback(viewModel, 1))
}
