/*
 * Sends a delete request with the user id and the given id through the view model's networkApi. On
 * success it runs onDeleted first, then posts a RefreshPostListEvent on the default EventBus. Any
 * other result goes to handleResult.
 */
package app.postcomment

import org.greenrobot.eventbus.EventBus
import app.gift.RefreshPostListEvent
import app.network.error.handleResult
import com.welvidor.natives.ivp.common.bean.HttpResult

class DeleteCommentRequest(
    private val viewModel: CommentViewModel,
    private val postId: Int,
    private val onDeleted: CommentDeleteAction
) {

    suspend fun send() {
        val userId = viewModel.user.uid
        val params = hashMapOf("userId" to userId, "cmd" to 10, "id" to postId)
        val result = viewModel.networkApi.runWithMap<Any?>(2469, params)
        when (result) {
            is HttpResult.Success -> {
                onDeleted.invoke()
                EventBus.getDefault().post(RefreshPostListEvent(55))
            }
            else -> {
                result.handleResult()
            }
        }
    }
}
