/*
 * Loads a post's comments page by page from CarService and exposes the accumulated list as
 * LiveData. Calling fetchComments with target 1 resets the cache, while higher targets append that
 * page's results, each wrapped in a PostComment with userId. The public page and loading fields
 * let the fragment decide when to request more.
 */
package app.postcomment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.service.CarService
import com.welvidor.ivp.core.data.User
import app.ui2.CommonUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.network.error.ifSuccessElseReport
import app.reward.PostLazyListState

@HiltViewModel
class PostCommentViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val repository: CarService
) : ViewModel() {
    /**
     * requireNotNull makes construction throw when the saved state lacks post_id or userId.
     */
    val postId: Int = requireNotNull(savedStateHandle.get<Int>("post_id"))
    val userId: Int = requireNotNull(savedStateHandle.get<Int>("userId"))
    /**
     * Falls back to ALL when no post_type was passed.
     */
    val postType: PostLazyListState = savedStateHandle["post_type"] ?: PostLazyListState.ALL

    val user: User = CommonUtils.getUser()

    private val _comments = MutableLiveData(arrayListOf<PostComment>())
    val comments: LiveData<ArrayList<PostComment>> = _comments

    val cachedComments = ArrayList<PostComment>()
    var page = 1
    var loading = false

    public fun fetchComments(target: Int = 1) {
        page = target
        // The first page starts over with an empty list
        if (target == 1) {
            cachedComments.clear()
            // Empties the visible list at once, so old pages are not shown while page 1 loads.
            _comments.value = arrayListOf()
        }

        loading = true
        viewModelScope.launch {
            repository.loadPostComments(user.uid, postId, page)
                .ifSuccessElseReport { data ->
                    cachedComments.addAll(data.data.list.map { PostComment(userId, it) })
                    // Publishes a fresh copy rather than cachedComments itself, so each emission
                    // is a distinct list for ListAdapter to diff against the previous one.
                    _comments.value = ArrayList(cachedComments)
                }
            // Cleared once the request and its handling return, which lets the fragment ask for
            // another page.
            loading = false
        }
    }
}
