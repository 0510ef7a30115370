/*
 * Fetches fire box data and fire info through the shared open API. Each request body is a map of a
 * command number with the current userId and roomId. Box data is turned into details by
 * FireMissionUtils.buildBoxDetails, and any result that is not HttpResult.Success gives null.
 */
package app.fire

import app.network.error.RetrofitFactory
import app.network.error.requestResult
import com.welvidor.natives.ivp.common.http.toRequestBody
import com.welvidor.ivp.core.data.dao.BadgeDao
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.mission.firerank.FireBoxDetail

/**
 * 宝箱处置类。
 */
class FireBoxRepository(private val badgeDao: BadgeDao) {
    /**
     * Must be set, together with roomId, before fetchFireBoxes is called.
     */
    var userId = 0
    var roomId = ""

    /**
     * Builds a new map on each call, so each request reads the current userId and roomId.
     */
    private fun buildRequestParams(mode: Int) = hashMapOf(
        "cmd" to mode,
        "userId" to userId,
        "roomId" to roomId,
    )

    suspend fun fetchFireBoxes(): HashMap<Int, FireBoxDetail>? {
        // Throws IllegalArgumentException when userId is 0 or less or roomId is empty.
        require(userId > 0 && roomId.isNotEmpty())

        return when (val httpResult = requestResult {
            RetrofitFactory.sharedHelper.openApi.getFireBoxInfo(
                2464,
                buildRequestParams(6).toRequestBody()
            )
        }) {
            is HttpResult.Success -> {
                return FireMissionUtils.buildBoxDetails(
                    boxList = httpResult.data.boxList,
                    badgeDao = badgeDao,
                )
            }
            else -> return null
        }
    }

    /**
     * Returns requestResult's result as it is and checks neither userId nor roomId.
     */
    suspend fun fetchFireInfo() = requestResult {
        RetrofitFactory.sharedHelper.openApi.getFireInfo(
            2464,
            buildRequestParams(1).toRequestBody()
        )
    }
}
