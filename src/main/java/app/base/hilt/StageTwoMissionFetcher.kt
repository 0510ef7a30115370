package app.base.hilt

import app.network.error.handleResult
import app.network.error.requestResult
import app.rank2.TypedRequestCoroutine
import com.welvidor.ivp.core.api.model.WeekStarStage2MissionResponse
import com.welvidor.natives.ivp.common.bean.HttpResult

class StageTwoMissionFetcher(private val viewModel: IvpWebViewModel) {

    /**
     * Requests type 4 for the current giftSn. A null taskInfo leaves missionState unchanged, and
     * failures go to handleResult.
     */
    suspend fun fetch() {
        val params =
            hashMapOf("type" to 4, "giftSn" to viewModel.giftSn)
        val request =
            TypedRequestCoroutine(19, params, null)
        when (val result = requestResult(request)) {
            is HttpResult.Success -> {
                // The cast assumes request 19 always yields a WeekStarStage2MissionResponse.
                val data = result.data as WeekStarStage2MissionResponse
                data.taskInfo?.let { viewModel.missionState.k(it) }
            }

            else -> {
                handleResult(result)
            }
        }
    }

}
