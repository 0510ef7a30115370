/*
 * Holds the post-detail screen state read from SavedStateHandle and sends comments. The post, id,
 * keyboard flag and reply target are fixed at construction. pendingReply is mutable and is cleared
 * by replyCommentCoroutine.
 */
package app.post.detail

import androidx.compose.runtime.IndexedCallback
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui2.CommonUtils
import app.network.error.ifSuccessElseReport
import app.post.Comment
import app.router.RouteHelper
import app.service.CarService
import app.ui2.LogHolder
import com.welvidor.ivp.core.api.model.ReplyComment
import com.welvidor.ivp.core.data.User
import com.welvidor.natives.ivp.post.Post
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class PostDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val api: RouteHelper,
    val commentRepository: CarService
) : ViewModel() {
    val post: Post? = savedStateHandle["post"]

    /**
     * An explicit "post_id" takes precedence over the post's id. If both are missing,
     * requireNotNull throws IllegalArgumentException and the ViewModel is never created.
     */
    val postId: Int = requireNotNull(savedStateHandle.get<Int>("post_id") ?: post?.id)

    val showKeyboard: Boolean = savedStateHandle["show_keyboard"] ?: false

    val replyComment: ReplyComment? = savedStateHandle["reply_comment"]

    var pendingReply: Comment? = null

    val user: User = CommonUtils.getUser()

    /**
     * The screen observes the read-only keyboardShow, while this class keeps the mutable state.
     */
    val keyboardShowState = MutableLiveData<Any?>()
    val keyboardShow: LiveData<Any?> = keyboardShowState

    fun sendComment(parentId: Int, content: String) {
        viewModelScope
            .launch {
                LogHolder.hub.logInfo()
                // The map carries the user uid, command 7, post id, content and parent id. The
                // result goes through ifSuccessElseReport, whose block passes it to an
                // IndexedCallback that also holds this ViewModel, the content and parentId.
                api.runWithMap<Any?>(2469, hashMapOf(
                    "userId" to user.uid,
                    "cmd" to 7,
                    "id" to postId,
                    "content" to content,
                    "pid" to parentId
                )).ifSuccessElseReport { IndexedCallback(this@PostDetailViewModel, content, parentId, 10).invoke(it) }
            }
    }
}
