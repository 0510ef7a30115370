/*
 * Fetches new-noble info and claims task rewards over the network. Info requests build a stamped
 * body and run inside withResponseDispatcher, whose result is returned as the HttpResult; reward
 * claims are delegated to EmptyDataUseCase.
 */
package com.welvidor.natives.ivp.newnoble

import com.welvidor.natives.ivp.common.http.withResponseDispatcher
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.NewNobleInfo
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.protocol.Mobile
import com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase
import javax.inject.Inject

class NetNewNobleDataSource @Inject constructor(
    private val emptyDataUseCase: EmptyDataUseCase,
) : NewNobleDataSource {

    override suspend fun getNewNobleInfo(userId: Int): HttpResult<NewNobleInfo> {
        // Builds a stamped request body from the user's uid map and sends it through
        // mobileService.newNobleInfo.
        return withResponseDispatcher {
            val params = Mobile.uidUserIdRequest(userId)
            val body = NetManager.createStampedRequestBody(params)
            NetManager.mobileService.newNobleInfo(body = body)
        }
    }

    override suspend fun sendNobleRequest(userId: Int, taskId: Int): HttpResult<Any> {
        val params = Mobile.taskRequest(userId, taskId)
        // Sends the task-request parameters under the fixed request code 2322; the user and task
        // ids travel inside params.
        return emptyDataUseCase.doRequest(2322, params)
    }
}
