package repository

import app.network.error.RetrofitFactory
import app.network.error.requestResult
import app.network3.NetworkHelper
import com.welvidor.ivp.core.data.model.CircleExposedInfo
import com.welvidor.natives.ivp.common.bean.HttpResult
import javax.inject.Inject
import util.AppUtils

/** The circle screen's data source that CircleViewModel is built with. */
class CircleRepository @Inject constructor() {
    /**
     * The user's circle exposure, read from OpenApi.getCircleInfo: the stars gained, the stars the
     * next level needs, and the current level. The tree names no request id for it; the local
     * server answers it under CIRCLE_INFO_ACID.
     */
    suspend fun getCircleExposedInfo(): HttpResult<CircleExposedInfo> =
        when (val result = requestResult {
            RetrofitFactory.sharedHelper.getOpenApi()
                .getCircleInfo(CIRCLE_INFO_ACID, NetworkHelper.buildRequestBody(AppUtils.buildUserIdRequest()))
        }) {
            is HttpResult.Success -> HttpResult.Success(
                CircleExposedInfo(result.data.curValue, result.data.nextLevelValue, result.data.curLevel)
            )
            is HttpResult.Failure -> result
            is HttpResult.Error -> result
        }

    companion object {
        const val CIRCLE_INFO_ACID = 2494
    }
}
