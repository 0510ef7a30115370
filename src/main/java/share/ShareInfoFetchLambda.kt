/*
 * Fetches basic info; a success goes to ViewActionLambda with the room ID, and failures are
 * reported.
 */
package share

import app.post.adapter.ViewActionLambda
import app.network.error.ifSuccessElseReport

internal suspend fun ShareInfoFetchLambda(viewModel: ShareViewModel, roomId: Int?) {
    viewModel.fetchBasicInfo().ifSuccessElseReport { ViewActionLambda(10, viewModel, roomId)(it) }
}
