/*
 * Requests the fast-fans list through RoomIdRequest in mode 0 and, on success, flattens its
 * rankings into one list; any other result goes to handleResult.
 */
package app.chatroom3

import com.welvidor.natives.ivp.chatroom.entity.FastFansListResponse
import com.welvidor.natives.ivp.chatroom.entity.RankListBean
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ResponseInfo
import app.network.error.handleResult
import app.network.error.requestResult

/**
 * Loads fast-fans leaderboard data and publishes it as a combined list.
 *
 * Published on [LiveRoomViewModel.mutableAnimationCar], which the room screen observes.
 */
internal class FastFansLoader(
    private val viewModel: LiveRoomViewModel,
) {
    suspend operator fun invoke() {
        // Mode 0 makes RoomIdRequest call the fast-fans endpoint, and the unchecked cast assumes
        // that response type.
        val result = requestResult { RoomIdRequest(0, viewModel)() as ResponseInfo<FastFansListResponse> }
        if (result is HttpResult.Success) {
            val resp = result.data as FastFansListResponse
            viewModel.mutableAnimationCar.value =
                ArrayList<RankListBean>().apply {
                    // Order is day, then week, then month, with no deduplication, so a fan ranked
                    // in several lists appears several times.
                    addAll(resp.dayRankList)
                    addAll(resp.weekRankList)
                    addAll(resp.monthRankList)
                }
            // Returning here keeps a success away from handleResult.
            return
        }

        handleResult(result)
    }
}
