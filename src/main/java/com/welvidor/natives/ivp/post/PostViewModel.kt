/*
 * Backs a post screen that shows either one post's detail or a paged post feed, and lets the user
 * like, pin, delete or toggle comments on a post. The constructor reads the saved-state ids once,
 * and they fix both the screen mode (listType) and which loader loadPosts calls. List loading
 * pages by the lastTime cursor, which each response advances and resetAndReload sets back to zero.
 * The post actions build a parameter map with the current uid and a cmd code, send it through a
 * use case, then report back through a toast, a callback, actionResult or an EventBus
 * RefreshPostListEvent.
 */
package com.welvidor.natives.ivp.post

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.LoadStatus
import com.welvidor.ivp.core.api.model.NetworkPostDetail
import com.welvidor.ivp.core.api.model.NetworkPostList
import com.welvidor.ivp.core.api.model.SimpleResult
import com.welvidor.ivp.core.api.model.adaptedMessage
import com.welvidor.ivp.core.data.User
import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository
import com.welvidor.ivp.core.di.DefaultPrefs
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.http.ifSuccess
import com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase
import com.welvidor.natives.ivp.common.usecase.SimpleResultUseCase
import com.welvidor.natives.ivp.mainpage.search.SearchUIModel
import com.welvidor.natives.ivp.mainpage.search.SearchUseCase
import app.reward.PostLazyListState
import com.welvidor.natives.ivp.user.UserDao
import com.welvidor.rongim.gift.RefreshPostListEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

@HiltViewModel
internal class PostViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val postListUseCase: PostListUseCase,
    private val searchUseCase: SearchUseCase,
    @DefaultPrefs sp: SharedPreferences,
    private val emptyDataUseCase: EmptyDataUseCase,
    private val simpleResultUseCase: SimpleResultUseCase,
    loggedInUserRepository: LoggedInUserRepository,
) : ViewModel() {

    /**
     * Emits the logged-in uid only when it changes, and collects the repository flow only while
     * the LiveData has an active observer.
     */
    val currentUid: LiveData<Int> = loggedInUserRepository.userPreferencesState
        .map { it.uid }
        .distinctUntilChanged()
        .asLiveData()

    /**
     * Null when the saved state has no "userId" entry, which selects the all-posts feed below.
     */
    private val userId = savedStateHandle.get<Int?>("userId")

    private val postId = savedStateHandle.get<Int?>("post_id")
    var followNum = 0
        private set
    /**
     * Read once at construction. resetAndReload refreshes it, but listType is not recomputed from
     * the new value.
     */
    var user: User = UserDao.getUser()
        private set
    /**
     * Paging cursor: 0 requests the first page, then each list response replaces it with the
     * server's lastTime.
     */
    private var lastTime = 0L
    /**
     * Branch order matters: a post id wins over any user id. Example: postId null, userId 42 and
     * user.uid 42 gives SELF, while userId 7 gives USER.
     */
    val listType = when {
        postId != null -> PostLazyListState.DETAIL
        userId == null -> PostLazyListState.ALL
        userId != user.uid -> PostLazyListState.USER
        else -> PostLazyListState.SELF
    }

    private val _posts = MutableLiveData<List<Post>>()
    val posts: LiveData<List<Post>> = _posts

    private val _loadStatus = MutableLiveData<LoadStatus>()
    val loadStatus: LiveData<LoadStatus> = _loadStatus

    private val _actionResult = MutableLiveData<Int>()
    val actionResult: LiveData<Int> = _actionResult

    private val _recommendList = MutableLiveData<List<SearchUIModel>>()
    val recommendList: LiveData<List<SearchUIModel>> = _recommendList

    /**
     * Starts from the "delete_post" preference. markPostDeleted only changes this in-memory copy
     * and does not write the preference back.
     */
    private var deletePostEnabled = sp.getBoolean("delete_post", false)
    val isDeletePostAllowed: Boolean get() = deletePostEnabled

    fun loadRecommendList() {
        viewModelScope.launch {
            // Searches with an empty keyword. On success, each rcmdEmceeList entry is wrapped as a
            // Recommend item, and a null data or null list yields an empty list, as any
            // non-success result does.
            when (val result = searchUseCase.requestSearch(user.uid, "")) {
                is HttpResult.Success -> {
                    val list = mutableListOf<SearchUIModel>()
                    result.data?.rcmdEmceeList?.forEach { list.add(SearchUIModel.Recommend(it)) }
                    _recommendList.value = list
                }
                else -> _recommendList.value = emptyList()
            }
        }
    }

    fun loadPosts() {
        // fetchPostDetail returns Unit, which is non-null, so the elvis branch runs only when
        // postId is null.
        postId?.let(::fetchPostDetail) ?: fetchPostList()
    }

    private fun fetchPostList() {
        // Set synchronously before the coroutine starts, so observers see LOADING before any
        // response arrives.
        _loadStatus.value = LoadStatus.LOADING
        viewModelScope.launch {
            when (val result = postListUseCase.requestPostList(user.uid, userId, lastTime)) {
                is HttpResult.Success -> applyPostList(result.data)
                else -> _loadStatus.value = LoadStatus.ERROR
            }
        }
    }

    fun isOwnPost(hisUid: Int): Boolean = user.uid == hisUid

    fun markPostDeleted() {
        deletePostEnabled = true
    }

    fun likePost(postId: Int) {
        Timber.d("LogInterceptor \u70b9\u8d5e\u52a8\u6001")
        viewModelScope.launch {
            val map = hashMapOf<String, Any>(
                "userId" to user.uid,
                "cmd" to 5,
                "id" to postId,
            )
            // On success the liked id goes to actionResult. Only the detail screen also broadcasts
            // a refresh so that other post lists can update.
            emptyDataUseCase(2469, map).ifSuccess {
                _actionResult.value = postId
                if (listType == PostLazyListState.DETAIL) {
                    EventBus.getDefault().post(RefreshPostListEvent(likeSuccess = true))
                }
            }
        }
    }

    fun toggleComment(postId: Int, allowToComment: Boolean, onSuccess: () -> Unit) {
        viewModelScope.launch {
            toggleCommentRequest(postId, allowToComment).ifSuccess { result ->
                ToastUtil.showShortIfNotEmpty(result.data.adaptedMessage())
                // Result 0 calls onSuccess, and 2 broadcasts that the post no longer exists. Any
                // other code only shows the toast.
                when (result.data.result) {
                    0 -> onSuccess()
                    2 -> EventBus.getDefault().post(RefreshPostListEvent(postNotExist = true))
                }
            }
        }
    }

    fun togglePin(postId: Int, alwaysTop: Boolean, onSuccess: () -> Unit) {
        viewModelScope.launch {
            setTopRequest(postId, alwaysTop).ifSuccess { result ->
                ToastUtil.showShortIfNotEmpty(result.data.adaptedMessage())
                // Same result handling as toggleComment: 0 calls onSuccess, 2 signals a missing
                // post, and anything else only shows the toast.
                when (result.data.result) {
                    0 -> onSuccess()
                    2 -> EventBus.getDefault().post(RefreshPostListEvent(postNotExist = true))
                }
            }
        }

    }

    fun deletePost(articleId: Int, onSuccess: () -> Unit) {
        viewModelScope.launch {
            deletePostRequest(articleId).ifSuccess { result ->
                ToastUtil.showShortIfNotEmpty(result.data.adaptedMessage())
                // Same result handling as the other post actions, so a deletion of an
                // already-missing post triggers the postNotExist broadcast instead of onSuccess.
                when (result.data.result) {
                    0 -> onSuccess()
                    2 -> EventBus.getDefault().post(RefreshPostListEvent(postNotExist = true))
                }
            }
        }
    }

    /**
     * Rereads the stored user and rewinds the cursor, so the next load is treated as a first page
     * and may include the pinned post again.
     */
    fun resetAndReload() {
        user = UserDao.getUser()
        lastTime = 0
        loadPosts()
    }

    fun clearPosts() {
        _posts.value = emptyList()
        // COMPLETE here marks an emptied list, the same status applyPostList sets when a page
        // comes back empty.
        _loadStatus.value = LoadStatus.COMPLETE
    }

    private suspend fun deletePostRequest(articleId: Int): HttpResult<SimpleResult> {
        Timber.d("LogInterceptor \u5220\u9664\u52a8\u6001")
        val map = hashMapOf<String, Any>(
            "userId" to user.uid,
            "cmd" to 3,
            "id" to articleId,
        )
        return simpleResultUseCase.doRequest(2469, map)
    }

    private suspend fun setTopRequest(postId: Int, alwaysTop: Boolean): HttpResult<SimpleResult> {
        Timber.d("LogInterceptor \u7f6e\u9876\u52a8\u6001")
        val map = hashMapOf<String, Any>(
            "userId" to user.uid,
            "cmd" to 15,
            "newsId" to postId,
            "flag" to if (alwaysTop) 1 else 0,
        )
        return simpleResultUseCase.doRequest(2469, map)
    }

    private suspend fun requestPostDetail(articleId: Int): HttpResult<NetworkPostDetail> {
        Timber.d("LogInterceptor \u52a8\u6001\u8be6\u60c5")
        val map = hashMapOf<String, Any>(
            "userId" to user.uid,
            "cmd" to 19,
            "id" to articleId,
        )
        // Unlike the other requests, this one calls the mobile service directly with a stamped
        // request body, and dispatchResponse wraps the outcome as an HttpResult.
        return dispatchResponse {
            NetManager.getMobileService().postDetail(request = NetManager.createStampedRequestBody(map))
        }
    }

    private fun fetchPostDetail(articleId: Int) {
        _loadStatus.value = LoadStatus.LOADING
        viewModelScope.launch {
            when (val result = requestPostDetail(articleId)) {
                is HttpResult.Success -> {
                    // A transport success can still carry a non-zero result. In that case the
                    // server message is shown, the state becomes ERROR and other screens are told
                    // the detail failed. On result 0, the detail becomes a one-item post list.
                    if (result.data.result == 0) {
                        _loadStatus.value = LoadStatus.COMPLETE
                        _posts.value = listOf(result.data.info.toPost())
                    } else {
                        ToastUtil.showShortIfNotEmpty(result.data.message)
                        _loadStatus.value = LoadStatus.ERROR
                        EventBus.getDefault().post(RefreshPostListEvent(getPostDetailFail = true))
                    }
                }
                else -> _loadStatus.value = LoadStatus.ERROR
            }
        }
    }

    private suspend fun toggleCommentRequest(newsId: Int, flag: Boolean): HttpResult<SimpleResult> {
        Timber.d("LogInterceptor \u5141\u8bb8/\u5173\u505c\u8bc4\u8bba\u52a8\u6001")
        val map = hashMapOf<String, Any>(
            "userId" to user.uid,
            "cmd" to 14,
            "newsId" to newsId,
            "flag" to if (flag) 1 else 0,
        )
        return simpleResultUseCase.doRequest(2469, map)
    }

    /**
     * Replaces the posts value with this page instead of appending to it. Example: on the first
     * page, topInfo id 7 and list ids [7, 9] give [7 (pinned), 9], because distinctBy keeps the
     * first occurrence, which is the pinned copy.
     */
    private fun applyPostList(postList: NetworkPostList) {
        followNum = postList.followNum
        val list = mutableListOf<Post>()
        // The pinned post is only shown at the head of the first page
        if (lastTime == 0L) {
            postList.topInfo?.toPost()?.copy(pin = true)?.also {
                list.add(it)
            }
        }
        list.addAll(postList.list.map { it.toPost() })
        _posts.value = list.distinctBy { it.id }
        // Advanced only after the lastTime == 0 check above, so the pinned post is added for the
        // first page alone.
        lastTime = postList.lastTime
        // An empty page means there is nothing more to load (COMPLETE). A non-empty page gives
        // FINISHED.
        _loadStatus.value = if (postList.list.isEmpty()) LoadStatus.COMPLETE else LoadStatus.FINISHED
    }

}
