/*
 * Fetches fire-mission data for one user and room by sending stamped request bodies through
 * NetManager.mobileService, each wrapped in dispatchResponse to yield an HttpResult.
 * setUserAndRoom must run first, because every request map reads the stored userId and roomId.
 * getBoxInfo validates those fields before requesting the box list, then converts a successful
 * reply with the badge DAO.
 */
package com.welvidor.natives.ivp.mission.firerank

import com.welvidor.ivp.core.api.model.FireBoxInfoResponse
import com.welvidor.ivp.core.api.model.FireInfoResponse
import com.welvidor.ivp.core.data.dao.BadgeDao
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import javax.inject.Inject

class FireMissionRepositoryImpl @Inject constructor(
    private val badgeDao: BadgeDao,
) : FireMissionRepository() {

    /**
     * The defaults of 0 and "" fail checkRequiredFields until setUserAndRoom replaces them.
     */
    private var userId: Int = 0
    private var roomId: String = ""

    /**
     * Any non-Success result becomes null. A Success has its boxList converted through
     * convertRemoteBoxList together with badgeDao.
     */
    suspend fun getBoxInfo(): HashMap<Int, FireBoxDetail>? {
        // Throws IllegalArgumentException before any network call when the fields are unset.
        checkRequiredFields()
        val response = requestBoxInfo()
        return if (response is HttpResult.Success) {
            val dataList = response.data.boxList
            convertRemoteBoxList(dataList, badgeDao)
        } else {
            null
        }
    }

    /**
     * 更新请求参数中用户数据
     */
    fun setUserAndRoom(userId: Int, roomId: String) {
        this.userId = userId
        this.roomId = roomId
    }

    /**
     * 宝箱列表
     */
    private suspend fun requestBoxInfo(): HttpResult<FireBoxInfoResponse> {
        return dispatchResponse {
            NetManager.mobileService.fireBoxInfo(
                NetManager.createStampedRequestBody(
                    buildRequestParams(
                        cmd = 6,
                    ),
                ),
            )
        }
    }

    /**
     * Sends cmd 1 with whatever userId and roomId are currently stored; no field check runs here.
     */
    suspend fun requestFireInfo(): HttpResult<FireInfoResponse> {
        return dispatchResponse {
            NetManager.mobileService.fireMission(
                NetManager.createStampedRequestBody(
                    buildRequestParams(
                        cmd = 1,
                    ),
                ),
            )
        }
    }

    private fun checkRequiredFields() {
        // Fails when userId ≤ 0 or roomId is empty, for example userId 0 right after construction.
        require(userId > 0 && roomId.isNotEmpty())
    }

    /**
     * The fields are read at call time, so a later setUserAndRoom affects every following request.
     */
    private fun buildRequestParams(cmd: Int): HashMap<String, Any> {
        return hashMapOf<String, Any>(
            "cmd" to cmd,
            "userId" to userId,
            "roomId" to roomId,
        )
    }
}
