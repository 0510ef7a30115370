/*
 * Coroutine body that sends a GreetingRequestAction with the view model user's uid and cmd 4. A
 * successful result goes to ActionHandler(9, viewModel), and a failure goes to
 * ifSuccessElseReport's reporting path.
 */
package app.codegen.post

import app.ai.GreetingRequestAction
import app.network.error.ifSuccessElseReport
import app.network.error.requestResult
import app.post.ui.ActionHandler
import kotlinx.coroutines.CoroutineScope

class FetchUserInfoAction(
    val viewModel: PostVisibilityViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val map = hashMapOf<String, Any?>(
            "userId" to viewModel.user.uid,
            "cmd" to 4
        )
        requestResult(
            GreetingRequestAction(25, map, null)
        ).ifSuccessElseReport { ActionHandler(9, viewModel)(it) }
    }
}
