/*
 * Fetches one page of ten posts, paged by lastTime. It tells the server whether the viewer is
 * browsing with no user given, viewing their own posts, or viewing another user's posts, and in
 * the last case also names that user in zUserId.
 */
package com.welvidor.natives.ivp.post

import com.welvidor.ivp.core.api.model.NetworkPostList
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.executeRequest
import javax.inject.Inject

class PostListUseCase @Inject constructor() {

    suspend fun requestPostList(hostUserId: Int, userId: Int?, lastTime: Long = 0): HttpResult<NetworkPostList> {
        Timber.log("LogInterceptor 动态列表")
        // 0: 无指定用户, 1: 查看自己, 2: 查看他人
        val flag = when {
            userId == null -> 0
            hostUserId == userId -> 1
            else -> 2
        }
        val param = hashMapOf(
            "userId" to hostUserId,
            "cmd" to 1,
            "flag" to flag,
            "lastTime" to lastTime,
            "pageSize" to 10
        )
        if (flag == 2) {
            // Flag 2 is reached only when userId is non-null, so this assertion cannot throw here.
            param["zUserId"] = userId!!
        }
        return executeRequest {
            NetManager.getMobileService()
                .postList(body = NetManager.createStampedRequestBody(param))
        }
    }
}
