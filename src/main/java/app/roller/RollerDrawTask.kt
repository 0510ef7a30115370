/*
 * Requests one roller draw for the view model's user and room, then routes the reply. A success
 * goes to RollerResultHandler kind 1, a failure code goes to LambdaDispatcher 15 with the raw
 * reply, and a thrown request shows a network error.
 */
package app.roller

import app.network.error.RetrofitFactory
import app.network.error.showNetworkError
import rebate.LambdaDispatcher
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper

class RollerDrawTask(
    private val viewModel: RollerViewModel,
) {
    suspend fun draw() {
        runCatching {
            RetrofitFactory.sharedHelper.webApi.getRollerDraw(
                UrlHelper.gameRollerBaseUrl() + "prize/lottery",
                viewModel.uid.toString(),
                viewModel.roomId,
                viewModel.userSecretKey,
            )
        }.onSuccess {
            val response = it.toRollerResult()
            val handler = RollerResultHandler(viewModel, 1)
            // Both handlers are built before the type check, but only the one that matches the
            // reply runs.
            if (response is Success) handler.invoke(response)
            val failureHandler = LambdaDispatcher(15, it, viewModel)
            if (response is Failure) failureHandler.invoke(response)
        }.onFailure {
            showNetworkError()
        }
    }
}
