/*
 * Sends request 2469 with userId, cmd 5 and the comment id. On success, the handler block passes
 * its value to a PostFollowLikeHandler built for that comment and post.
 */
package app.post.ui

import com.welvidor.ivp.core.api.model.SimpleResult
import com.welvidor.natives.ivp.post.Post
import app.network.error.ifSuccessElseReport

suspend fun commentDeleteSuspend(viewModel: RecommendedEmceeViewModel, userId: Int, commentId: Int, post: Post) {
    val map = hashMapOf(
        Pair("userId", userId),
        Pair("cmd", 5),
        Pair("id", commentId)
    )
    val result = viewModel.requestClient.runWithMap<SimpleResult>(2469, map)
    ifSuccessElseReport(result) { PostFollowLikeHandler(viewModel, commentId, post).invoke(it) }
}
