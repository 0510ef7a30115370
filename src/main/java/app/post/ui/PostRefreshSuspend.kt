/*
 * Makes the same follow request as fetchPostSuspend, but builds PostFollowLikeHandler with 2 as
 * its last argument instead of 0.
 */
package app.post.ui

import com.welvidor.natives.ivp.post.Post
import app.network.error.ifSuccessElseReport

suspend fun postRefreshSuspend(viewModel: RecommendedEmceeViewModel, uid: Int, targetUid: Int, post: Post) {
    val result = viewModel.userRepository.follow(uid, targetUid)
    ifSuccessElseReport(result) { PostFollowLikeHandler(post, targetUid, viewModel, 2).invoke(it) }
}
