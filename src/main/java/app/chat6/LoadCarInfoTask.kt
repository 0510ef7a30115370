/*
 * Requests room info for userId and the current uid with a fixed string, posting a success to
 * carsData and reporting failures.
 */
package app.chat6

import app.identifier2.IdentifierClient
import app.network.error.ifSuccessElseReport

internal class LoadCarInfoTask(private val viewModel: UserManageViewModel) {

    suspend fun execute() {
        val carResult = IdentifierClient.requestRoomInfo(
            viewModel.userId,
            viewModel.uid,
            "9009-14-dc91ebdf465a8b3f92f836dbe153bce7"
        )
        ifSuccessElseReport(carResult) {
            viewModel.carsData.setValue(it)
        }
    }
}
