/*
 * Loads a post's comments one page at a time and publishes them through LiveData. The post id and
 * user id come from the saved state, and creation fails if either is missing. fetchCommentList
 * launches a coroutine that calls the use case with the logged-in user's uid, the post id and the
 * current page. handleSuccess appends the mapped comments and then reassigns the LiveData so
 * observers hear of the change. refresh resets to page 1, and loadNextPage advances the page
 * before fetching, so the first load must go through refresh to get page 1.
 */
package com.welvidor.natives.ivp.post.comment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.api.model.NetworkPostCommentList
import com.welvidor.ivp.core.data.User
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.ifSuccessElse
import app.reward.PostLazyListState
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class PostCommentViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val commentUseCase: PostCommentUseCase
) : ViewModel() {
    /**
     * requireNotNull throws IllegalArgumentException when "post_id" is absent, so the ViewModel
     * cannot be built without it.
     */
    private val postId = requireNotNull(savedStateHandle.get<Int>("post_id"))
    private val userId = requireNotNull(savedStateHandle.get<Int>("userId"))
    /**
     * Falls back to ALL when the caller passed no "post_type".
     */
    val postType = savedStateHandle.get<PostLazyListState>("post_type") ?: PostLazyListState.ALL

    private val user: User = UserDao.getUser()
    private var _comments = MutableLiveData<ArrayList<PostComment>>(arrayListOf())
    val comments: LiveData<ArrayList<PostComment>> = _comments
    private var commentList: ArrayList<PostComment> = arrayListOf<PostComment>()
    private var page = 1
    /**
     * lastPage and loading are only set here, never checked, so callers must read them before
     * calling loadNextPage.
     */
    var lastPage = false
    var loading = false
    private fun fetchCommentList() {
        loading = true
        viewModelScope.launch {
            commentUseCase.requestCommentList(user.uid, postId, page)
                .ifSuccessElse(
                    onSuccess = {
                        handleSuccess(it)
                    }
                )
            // Runs after the result has been handled, whether or not it succeeded.
            loading = false
        }
    }

    private fun handleSuccess(data: HttpResult.Success<out NetworkPostCommentList>) {
        // With totalPages 3, page 2 gives false and page 3 gives true; totalPages 0 on page 1 also
        // gives true.
        lastPage = data.data.totalPages <= page
        commentList.addAll(data.data.list.map { it.toPostComment(userId) })
        // This changes the same list instance the LiveData already holds.
        comments.value!!.addAll(data.data.list.map { it.toPostComment(userId) })
        // Setting the LiveData to its own list still notifies observers, because setValue
        // dispatches even when the instance is unchanged.
        _comments.value = comments.value
    }

    fun loadNextPage() {
        page += 1
        fetchCommentList()
    }

    fun refresh() {
        page = 1
        commentList.clear()
        // The list is cleared in place, so observers are not notified until the next fetch
        // succeeds.
        _comments.value?.clear()
        fetchCommentList()
    }
}
