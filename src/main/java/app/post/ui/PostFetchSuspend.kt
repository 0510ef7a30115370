/*
 * Sends a follow request from uid to targetUid, and on success builds PostFollowLikeHandler with 0
 * as its last argument.
 */
package app.post.ui

import com.welvidor.natives.ivp.post.Post
import app.network.error.ifSuccessElseReport

suspend fun fetchPostSuspend(viewModel: RecommendedEmceeViewModel, uid: Int, targetUid: Int, post: Post) {
    val result = viewModel.userRepository.follow(uid, targetUid)
    ifSuccessElseReport(result) { PostFollowLikeHandler(post, targetUid, viewModel, 0).invoke(it) }
}
