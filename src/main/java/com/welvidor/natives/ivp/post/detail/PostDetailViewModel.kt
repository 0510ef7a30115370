/*
 * Posts a new comment, or a reply, on the post whose id comes from the saved state. The saved
 * state also supplies whether the keyboard should open at start and an optional ReplyComment,
 * which the screen reads. comment() launches a coroutine in which requestComment builds the
 * request map from the user's uid, the post id, the content and pid, and sends it through
 * SimpleResultUseCase. On success the server message is shown as a toast. A result of 0 also posts
 * a RefreshPostListEvent on EventBus so that subscribers can reload their post lists.
 */
package com.welvidor.natives.ivp.post.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.api.model.ReplyComment
import com.welvidor.ivp.core.api.model.SimpleResult
import com.welvidor.ivp.core.api.model.adaptedMessage
import com.welvidor.ivp.core.data.User
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.ifSuccessElse
import com.welvidor.natives.ivp.common.usecase.SimpleResultUseCase
import com.welvidor.natives.ivp.user.UserDao
import com.welvidor.rongim.gift.RefreshPostListEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

@HiltViewModel
class PostDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val simpleResultUseCase: SimpleResultUseCase,
) : ViewModel() {
    val postId = requireNotNull(savedStateHandle.get<Int>("post_id"))
    /**
     * Defaults to false when "show_keyboard" is absent; "reply_comment" stays null when absent.
     */
    val showKeyboard = savedStateHandle.get<Boolean>("show_keyboard") ?: false
    val replyComment = savedStateHandle.get<ReplyComment>("reply_comment")
    private val user: User = UserDao.getUser()
    /**
     * Only onSuccess is supplied to ifSuccessElse, so this method takes no action of its own when
     * the request fails.
     */
    fun comment(content: String, commentPid: Int = 0) {
        viewModelScope.launch {
            requestComment(content, commentPid)
                .ifSuccessElse(
                    onSuccess = {
                        handleSuccess(data = it)
                    },
                )
        }
    }

    private fun handleSuccess(data: HttpResult.Success<out SimpleResult>) {
        ToastUtil.showShortIfNotEmpty(data.data.adaptedMessage())
        // The toast appears for any successful response with a non-empty message, but the refresh
        // event fires only when result is 0.
        if (data.data.result == 0) {
            EventBus.getDefault().post(RefreshPostListEvent(commentSuccess = true))
        }
    }

    private suspend fun requestComment(msg: String, commentPid: Int = 0): HttpResult<SimpleResult> {
        Timber.k("LogInterceptor 评论动态")
        // The values are typed Any so that the integer fields and the string content can share one
        // map.
        val map = hashMapOf<String, Any>(
            "userId" to user.uid,
            "cmd" to 7,
            "id" to postId,
            "content" to msg,
            "pid" to commentPid
        )
        // The use case's HttpResult is returned as it is, and comment() decides what to do with
        // it.
        return simpleResultUseCase.doRequest(2469, map)
    }
}
