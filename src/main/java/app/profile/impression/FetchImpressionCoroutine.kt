/*
 * Requests the cmd 3 impression list of the target user for the current user. A successful
 * response goes to ImpressionLoader(viewModel, 1); any other result is reported.
 */
package app.profile.impression

import network.ApiClient
import app.network.error.ifSuccessElseReport
import app.network.error.requestResult

suspend fun fetchImpressionCoroutine(viewModel: ContactDetailViewModel) {
    val uid = viewModel.currentUser.uid
    val map = hashMapOf(Pair("userId", uid), Pair("cmd", 3), Pair("otherUserId", viewModel.targetUserId))
    val result = requestResult { ApiClient.mobileService().impressionList(body = ApiClient.toWrappedBody(map)) }
    result.ifSuccessElseReport { ImpressionLoader(viewModel, 1)(it) }
}
