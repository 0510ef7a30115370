/*
 * Claims the reward for one fixed new-user mission. It builds a map holding the user id and
 * missionId, sends it through the empty-data use case and returns that result unchanged.
 */
package com.welvidor.natives.ivp.setting

import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase
import javax.inject.Inject

class NewUserTaskPrizeUseCase @Inject constructor(
    private val emptyDataUseCase: EmptyDataUseCase
) {
    suspend fun claimPrize(): HttpResult<Any> {
        val requestMap = createRequestMap()
        return emptyDataUseCase.doRequest(2324, requestMap)
    }

    private fun createRequestMap(): HashMap<String, Any> {
        return ImiRequestMap().apply {
            addUserId()
            this["missionId"] = MISSION_ID
        }
    }

    companion object {
        /**
         * Every claim sends this same value, so no other mission can be claimed here.
         */
        const val MISSION_ID = 6
    }
}
