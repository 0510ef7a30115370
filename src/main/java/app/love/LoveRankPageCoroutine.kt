/*
 * Fetches one page of the room love ranking for RoomLoveRankViewModel, posting the response to
 * members and a LoadState to loading.
 */
package app.love

import app.network.error.handleResult
import app.network.error.requestResult
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.NetManager
import app.lazy2.LoadState

class LoveRankPageCoroutine(
    private val viewModel: RoomLoveRankViewModel,
    private val page: Int
) {

    suspend operator fun invoke() {
        val roomId = viewModel.roomId
        val rankType = viewModel.rankType
        val selfId = viewModel.selfId
        // index is 0 when a roomId was passed and 1 otherwise. Pages hold 20 entries, and pageNo
        // is the page argument, not viewModel.pageNo.
        val params =
            hashMapOf(
                "userId" to selfId,
                "roomId" to roomId,
                "rankType" to rankType,
                "index" to if (viewModel.hasRoom) 0 else 1,
                "pageSize" to 20,
                "pageNo" to page
            )

        when (val result = requestResult { NetManager.mobileService.queryLoveMemberList(body = NetManager.createStampedRequestBody(params)) }) {
            is HttpResult.Success -> {
                val list = result.data.list
                val size = list?.size ?: 0
                viewModel.members.setValue(result.data)
                // A short page means there is no more data: 20 entries give FINISHED, while 7
                // entries or a null list (size 0) give COMPLETE. members is set first, so the list
                // is posted before the load state.
                if (size < 20) {
                    viewModel.loading.setValue(LoadState.COMPLETE)
                } else {
                    viewModel.loading.setValue(LoadState.FINISHED)
                }
            }
            else -> {
                result.handleResult()
                viewModel.loading.setValue(LoadState.ERROR)
            }
        }
    }

}
