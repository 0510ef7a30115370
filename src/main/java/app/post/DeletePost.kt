/*
 * Sends a follow request with the current user's uid and postId as targetUid. Only on
 * HttpResult.Success does it update host and chat focus, emit the post, reload its detail and
 * clear the page loader. Any other result goes to handleResult.
 */
package app.post

import app.bindings.ChatUtils
import app.network.error.handleResult
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.post.Post

internal class DeletePost(
    private val viewModel: PostListViewModel,
    private val postId: Int,
    private val post: Post,
) {
    suspend operator fun invoke() {
        val result = viewModel.interactionRepository
            .follow(
                uid = viewModel.user.uid,
                targetUid = postId,
            )

        if (result is HttpResult.Success) {
            // focusHost runs only for posts flagged isHost, while ChatUtils.addFocus runs on every
            // success.
            if (post.isHost) {
                IvpCommonUtils.focusHost(postId, true)
            }

            ChatUtils.addFocus(postId.toString())

            viewModel.emitPostEvent(post)
            viewModel.loadPostDetail(post)
            viewModel.pageLoader = null
        } else {
            result.handleResult()
        }
    }
}
