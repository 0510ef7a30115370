/*
 * Fetches status for the logged-in user and viewModel.userId and, on success, copies its rvRoomId
 * into shutupInfoCode.
 */
package profile

import app.network.error.ifSuccessElseReport

class LoadStatusCoroutine(
    private val viewModel: ProfileFragmentViewModel
) {
    suspend fun run() {
        viewModel.carService.fetchStatus(viewModel.loggedInUserPrefs().uid, viewModel.userId).ifSuccessElseReport({ status ->
            viewModel.shutupInfoCode.value = status.rvRoomId
        })
    }
}
