package app.post.ui

import com.welvidor.natives.ivp.post.Post
import app.network.error.ifSuccessElseReport

/**
 * This makes the same request as fetchPostSuspend but passes handler argument 2.
 */
suspend fun postRefreshSuspend(viewModel: RecommendedEmceeViewModel, postId: Int, page: Int, post: Post) {
    val result = viewModel.userRepository.fetchPost(postId, page)
    ifSuccessElseReport(
        result,
        PostFetchHandler(post, page, viewModel, 2)
    )
}
