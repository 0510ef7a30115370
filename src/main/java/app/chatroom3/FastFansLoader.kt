package app.chatroom3

import com.welvidor.natives.ivp.chatroom.entity.FastFansListResponse
import com.welvidor.natives.ivp.common.bean.HttpResult
import app.network.error.handleResult
import app.network.error.requestResult

/**
 * Loads fast-fans leaderboard data and publishes it as a combined list.
 *
 * Published on [LiveRoomViewModel.bannerSource].
 */
internal class FastFansLoader(
    private val viewModel: LiveRoomViewModel,
) {
    suspend operator fun invoke() {
        val result = requestResult(
            block = RoomIdRequest(0, viewModel)::invoke,
        )
        if (result is HttpResult.Success) {
            val resp = result.data as FastFansListResponse
            viewModel.bannerSource.value =
                ArrayList<Any>().apply {
                    addAll(resp.dayRankList)
                    addAll(resp.weekRankList)
                    addAll(resp.monthRankList)
                }
            return
        }

        handleResult(result)
    }
}
