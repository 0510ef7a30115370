/*
 * Loads a post's comments page by page and deletes single comments. The post id comes from
 * saved-state key "post_id" and is required, so construction throws if it is absent. The loading
 * flag and isLastPage let the screen avoid overlapping or pointless page requests.
 * deleteCommentAllowed starts from the "delete_comment" preference, the same key the confirm
 * dialog writes.
 */
package com.welvidor.natives.ivp.post.comment

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.api.model.NetworkPostComment
import com.welvidor.ivp.core.data.User
import com.welvidor.ivp.core.di.DefaultPrefs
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
class CommentManagementViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val commentUseCase: PostCommentUseCase,
    @DefaultPrefs private val sp: SharedPreferences,
    private val simpleResultUseCase: SimpleResultUseCase,
) : ViewModel() {
    private val postId: Int = requireNotNull(savedStateHandle.get<Int>("post_id"))
    private val user: User = UserDao.getUser()

    private val mutableComments = MutableLiveData<List<NetworkPostComment>>()
    val comments: LiveData<List<NetworkPostComment>> = mutableComments

    /**
     * page, isLastPage and loading are public and mutable, and loadNextPage and fetchCommentList
     * read and update them.
     */
    var page = 1
    var isLastPage = false
    var loading = false

    var deleteCommentAllowed = sp.getBoolean("delete_comment", false)
        private set

    fun fetchCommentList() {
        loading = true
        viewModelScope.launch {
            commentUseCase.requestCommentList(user.uid, postId, page).ifSuccessElse {
                // With totalPages 3, page 3 marks the last page but page 2 does not; totalPages 0
                // on page 1 also counts as last.
                isLastPage = it.data.totalPages <= page
                // Only this page's items are posted, so appending them to earlier pages is the
                // observer's job.
                mutableComments.value = it.data.list
            }
            // Cleared after the result has been handled, whichever branch ran.
            loading = false
        }
    }

    fun loadNextPage() {
        // The page advances before the request, so fetchCommentList asks for the new page.
        page++
        fetchCommentList()
    }

    fun allowDeleteComment() {
        // Changes only the in-memory flag; the dialog persists the preference separately.
        deleteCommentAllowed = true
    }

    fun deleteComment(commentId: Int, onSuccess: () -> Unit) {
        viewModelScope.launch {
            deleteCommentRequest(commentId).ifSuccessElse {
                // The caller's callback runs first; then RefreshPostListEvent tells other
                // listeners that a comment was deleted.
                onSuccess()
                EventBus.getDefault().post(RefreshPostListEvent(deleteCommentSuccess = true))
            }
        }
    }

    private suspend fun deleteCommentRequest(commentId: Int): HttpResult<*> {
        val params = hashMapOf<String, Any>(
            "userId" to user.uid,
            "cmd" to 10,
            "id" to commentId
        )

        // The body holds cmd 10 and the comment id under "id"; the uid identifies the acting user.
        return simpleResultUseCase.doRequest(2469, params)
    }
}
