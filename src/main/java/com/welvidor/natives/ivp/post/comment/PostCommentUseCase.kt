/*
 * Requests one page of a post's comments from the mobile service and returns the response wrapped
 * in an HttpResult by dispatchResponse.
 */
package com.welvidor.natives.ivp.post.comment

import com.welvidor.ivp.core.api.model.NetworkPostCommentList
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import javax.inject.Inject

class PostCommentUseCase @Inject constructor() {
    /**
     * 帖子评论列表
     */
    suspend fun requestCommentList(
        userId: Int,
        postReplyId: Int,
        pageNo: Int,
    ): HttpResult<NetworkPostCommentList> {
        Timber.d("LogInterceptor 动态评论列表")
        return dispatchResponse {
            // The request body always sends cmd 8 and a page size of 20. Only the user id, the
            // post reply id and the page number vary between calls.
            NetManager.getMobileService().postCommentList(
                body = NetManager.createStampedRequestBody(
                    hashMapOf<String, Any>(
                        "userId" to userId,
                        "cmd" to 8,
                        "id" to postReplyId,
                        "pageSize" to 20,
                        "pageNo" to pageNo,
                    ),
                ),
            )
        }
    }
}
