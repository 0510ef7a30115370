/*
 * Requests the stage-two mission for the view model's giftSn with type 4 and, on success, writes
 * the returned task info to the view model's missionState; any other result goes to handleResult.
 * As a suspend function, fetch must be called from a coroutine.
 */
package app.base.hilt

import app.network.error.handleResult
import app.network.error.requestResult
import app.rank2.typedRequest
import com.welvidor.ivp.core.api.model.WeekStarStage2MissionResponse
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ResponseInfo

class StageTwoMissionFetcher(private val viewModel: IvpWebViewModel) {

    suspend fun fetch() {
        val params =
            hashMapOf<String, Any>("type" to 4, "giftSn" to viewModel.giftSn)
        // Type 19 is the stage-two mission call, which answers a WeekStarStage2MissionResponse.
        @Suppress("UNCHECKED_CAST")
        val result = requestResult { typedRequest(19, params) as ResponseInfo<WeekStarStage2MissionResponse> }
        when (result) {
            is HttpResult.Success -> {
                val data = result.data
                // A success without taskInfo leaves missionState as it was.
                data.taskInfo?.let { viewModel.missionState.value = it }
            }

            else -> {
                handleResult(result)
            }
        }
    }

}
