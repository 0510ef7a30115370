package repository

import com.welvidor.ivp.core.data.model.CircleExposedInfo
import com.welvidor.natives.ivp.common.bean.HttpResult
import javax.inject.Inject

/** The circle screen's data source that CircleViewModel is built with. */
class CircleRepository @Inject constructor() {
    /** The user's circle exposure. The tree gives no request id for it: it answers a failure. */
    suspend fun getCircleExposedInfo(): HttpResult<CircleExposedInfo> =
        HttpResult.Failure(-1, "no request id for getCircleExposedInfo in this build")
}
