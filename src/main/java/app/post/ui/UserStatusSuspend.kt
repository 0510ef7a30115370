/*
 * Sends request 2469 with userId and cmd 28. On success, PostCommentCallback with kind 2 takes its
 * else branch, which checks the result code.
 */
package app.post.ui

import com.welvidor.ivp.core.api.model.SimpleResult
import app.network.error.ifSuccessElseHandle

suspend fun userStatusSuspend(viewModel: RecommendedEmceeViewModel, userId: Int) {
    val map = hashMapOf(
        Pair("userId", userId),
        Pair("cmd", 28)
    )
    val result = viewModel.requestClient.runWithMap<SimpleResult>(2469, map)
    ifSuccessElseHandle(result) { PostCommentCallback(viewModel, 2).invoke(it) }
}
