package app.post

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.ui2.CommonUtils
import app.callback.CallbackHub
import com.welvidor.natives.ivp.common.usecase.FollowUseCase as CarService
import app.lazy2.LoadState
import app.reward.PostLazyListState
import app.router.RouteHelper
import app.search.RecommendItem
import com.welvidor.ivp.core.data.User
import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.post.Post
import dagger.hilt.android.lifecycle.HiltViewModel
import com.welvidor.natives.ivp.mainpage.search.SearchUseCase as NobleRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import logging.ProcessLogger

@HiltViewModel
class PostListViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val detailRepository: ProcessLogger,
    private val searchRepository: NobleRepository,
    val prefs: SharedPreferences,
    val routeHelper: RouteHelper,
    loggedInUserRepository: LoggedInUserRepository,
    val interactionRepository: CarService
) : ViewModel() {
    /**
     * Null when the route passes no "userId"; it selects between the ALL, SELF and USER list types
     * below.
     */
    val userId = savedStateHandle.get<Int>("userId")
    val postId = savedStateHandle.get<Int>("post_id")
    /**
     * A missing flag counts as false, so only an explicit true switches to the favorites list.
     */
    val favorites = savedStateHandle.get<Boolean>("favorites") ?: false
    val officialReward = savedStateHandle.get<Boolean>("official_reward") ?: false

    /**
     * Emits only when the logged-in uid actually changes, so other preference updates do not
     * re-trigger observers.
     */
    val userPreferences =
        loggedInUserRepository
            .userPreferencesState
            .map { it.uid }
            .distinctUntilChanged()
            .asLiveData()

    /**
     * Declared before listType on purpose: property initializers run in order, and listType reads
     * user.uid.
     */
    var user: User = CommonUtils.getCurrentUser()
    /**
     * refreshList resets offset to 0 and page to 1 before reloading.
     */
    var offset: Long = 0
    var page: Int = 1
    /**
     * Order matters: favorites wins over official_reward, and both win over post_id. Without a
     * userId the list is ALL. A userId equal to the current uid is SELF, any other is USER.
     */
    val listType = when {
        favorites -> PostLazyListState.FAVORITES
        officialReward -> PostLazyListState.OFFICIAL_REWARD
        postId != null -> PostLazyListState.DETAIL
        userId == null -> PostLazyListState.ALL
        userId == user.uid -> PostLazyListState.SELF
        else -> PostLazyListState.USER
    }
    val mutablePosts = MutableLiveData<List<FeedItem>>()
    val posts: LiveData<List<FeedItem>> = mutablePosts
    val mutableLoadState = MutableLiveData<LoadState>()
    val loadState: LiveData<LoadState> = mutableLoadState
    val mutableRewardEvent = MutableLiveData<PostEvent>()
    val rewardEvent: LiveData<PostEvent> = mutableRewardEvent
    private val _scrollEvent = MutableLiveData<Any>()
    val scrollEvent: LiveData<Any> = _scrollEvent
    var deletePostEnabled = prefs.getBoolean("delete_post", false)
    val postVideoMuteHint = prefs.getBoolean("post_video_mute_hint", false)

    var pageLoader: Like? = null

    fun emitPostEvent(post: Post) {
        mutableRewardEvent.value = Followed(post.id)
    }

    /** A like of [post] went through: the list shows post [postId] liked. */
    fun onPostUpdated(postId: Int, post: Post) {
        mutableRewardEvent.value = Liked(postId)
    }

    /** Follows the author [postId] of [post] (RemovePost); on success the list shows the post followed. */
    suspend fun removePost(postId: Int, post: Post) = RemovePost(this, postId, post)()

    /**
     * Returns an empty list when the call fails or carries no emcee list.
     */
    internal suspend fun loadRecommendedEmcees(): List<RecommendItem> {
        val recommendedEmcees = mutableListOf<RecommendItem>()
        val result = searchRepository.requestSearch(user.uid, "")
        if (result is HttpResult.Success) {
            result.data?.rcmdEmceeList?.forEach { emcee ->
                recommendedEmcees.add(RecommendItem(emcee))
            }
        }
        return recommendedEmcees
    }

    /**
     * A postId means a single-post detail load; otherwise the paged list loads. Both paths set
     * LOADING first.
     */
    fun loadPosts() {
        val postId = postId

        if (postId == null) {
            mutableLoadState.value = LoadState.LOADING
            viewModelScope.launch { LoadPostList(this@PostListViewModel)() }
        } else {
            mutableLoadState.value = LoadState.LOADING
            viewModelScope.launch { FetchPostDetail(this@PostListViewModel, postId)() }
        }
    }

    /** The follow dialog's confirm: follows the author of the post waiting in [pageLoader], if any. */
    fun followPendingPost() {
        val post = pageLoader?.post ?: return
        viewModelScope.launch { DeletePost(this@PostListViewModel, post.userId, post)() }
    }

    fun loadPostDetail(post: Post) {
        CallbackHub.logInfo()
        viewModelScope.launch { LoadPostForEdit(this@PostListViewModel, post.id, post)() }
    }
}
