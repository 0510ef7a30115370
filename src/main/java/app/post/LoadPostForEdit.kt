/*
 * Sends command 5 for postId through the route helper with code 2469. It calls onPostUpdated with
 * postId and post only from ifSuccessElseReport's success block.
 */
package app.post

import app.network.error.ifSuccessElseReport
import com.welvidor.natives.ivp.post.Post

internal class LoadPostForEdit(
    private val viewModel: PostListViewModel,
    private val postId: Int,
    private val post: Post,
) {
    suspend operator fun invoke() {
        val params = hashMapOf(
            "userId" to viewModel.user.uid,
            "cmd" to 5,
            "id" to postId,
        )

        val result = viewModel.routeHelper.runWithMap<Any>(2469, params)

        result.ifSuccessElseReport {
            viewModel.onPostUpdated(postId, post)
        }
    }
}
