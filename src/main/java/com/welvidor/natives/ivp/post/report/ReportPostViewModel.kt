/*
 * Sends a report against a post, or against one comment on it, using the "post_id" and
 * "comment_id" values from saved state. reportPost checks the post id and then launches
 * submitReport in viewModelScope. submitReport builds the request map, which carries the stored
 * user's uid, and sends it through simpleResultUseCase. The response's adapted message is shown as
 * a toast, and the caller's onSuccess runs only for result 0.
 */
package com.welvidor.natives.ivp.post.report

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.api.model.SimpleResult
import com.welvidor.ivp.core.api.model.adaptedMessage
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.ifSuccessElse
import com.welvidor.natives.ivp.common.usecase.SimpleResultUseCase
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ReportPostViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val simpleResultUseCase: SimpleResultUseCase,
) : ViewModel() {

    private val postId: Int? = savedStateHandle["post_id"]

    private val commentId: Int? = savedStateHandle["comment_id"]

    /**
     * The title depends only on whether a comment id came in: without one the post itself is
     * reported, and with one the comment is reported.
     */
    val reportTitle = if (commentId == null) "举报动态" else "举报评论"

    /**
     * The user is read once when the view model is built, so every request from this instance
     * carries that uid.
     */
    private val user = UserDao.getUser()

    fun reportPost(
        content: String,
        desc: String,
        phoneNum: String,
        onSuccess: () -> Unit,
    ) {
        // A post id is needed even when reporting a comment, because the request always sends
        // newsId; without one, only a toast appears and nothing is sent.
        if (postId == null) {
            ToastUtil.showShortIfNotEmpty("动态不存在或已删除")
            return
        }

        viewModelScope.launch {
            submitReport(
                newsId = postId,
                commentId = commentId,
                optionContent = content,
                content = desc,
                phone = phoneNum,
            ).ifSuccessElse {
                ToastUtil.showShortIfNotEmpty(it.data.adaptedMessage())
                // The toast shows for any result, but a nonzero result never runs onSuccess.
                if (it.data.result == 0) {
                    onSuccess()
                }
            }
        }
    }

    private suspend fun submitReport(
        newsId: Int, // 动态id
        commentId: Int? = null, // 举报评论时评论的id
        optionContent: String,
        content: String, // 描述
        phone: String, // 联系方式
    ): HttpResult<SimpleResult> {
        val map = hashMapOf<String, Any>(
            "userId" to user.uid,
            "cmd" to 13,
            "newsId" to newsId,
            "optionContent" to optionContent,
            "content" to content,
            "phone" to phone,
        )
        // The commentId key is added only when reporting a comment, so post reports carry no such
        // entry.
        if (commentId != null) {
            map["commentId"] = commentId
        }
        return simpleResultUseCase.doRequest(2469, map)
    }
}
