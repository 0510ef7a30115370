/*
 * Requests user info from carService and sets followInfo to true only when the returned isFollow
 * is 1.
 */
package profile

import app.network.error.ifSuccessCheck
import app.network.error.requestResult

class LoadRelationCoroutine(
    private val viewModel: ProfileFragmentViewModel
) {
    suspend fun run() {
        // Uses type 1 without an id for the user's own profile, and type 3 with zUserId otherwise.
        val map = if (viewModel.isSelf) {
            hashMapOf("type" to 1)
        } else {
            hashMapOf("type" to 3, "zUserId" to viewModel.userId)
        }
        requestResult {
            viewModel.carService.requestUserInfo(map)
        }.ifSuccessCheck({ info ->
            viewModel.followInfo.value = info.data.isFollow == 1
        })
    }
}
