package app.post.ui

import com.welvidor.natives.ivp.post.Post
import app.network.error.ifSuccessElseReport

/**
 * This makes the same request as postRefreshSuspend; only the handler's last argument differs.
 */
suspend fun fetchPostSuspend(viewModel: RecommendedEmceeViewModel, postId: Int, page: Int, post: Post) {
    val result = viewModel.userRepository.fetchPost(postId, page)
    ifSuccessElseReport(
        result,
        PostFetchHandler(post, page, viewModel, 0)
    )
}
