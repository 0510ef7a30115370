/*
 * Sends a follow request with postId as targetUid. On HttpResult.Success it calls focusHost for
 * host posts, adds postId to ChatUtils focus and emits the post through the view model. Other
 * results go to handleResult. Post detail and the page loader are left untouched.
 */
package app.post

import app.bindings.ChatUtils
import app.network.error.handleResult
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.post.Post

internal class RemovePost(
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
            if (post.isHost) {
                IvpCommonUtils.focusHost(postId, true)
            }

            ChatUtils.addFocus(postId.toString())

            viewModel.emitPostEvent(post)
        } else {
            result.handleResult()
        }
    }
}
