/*
 * Holds the state of a post screen that can show all posts, one user's or the signed-in user's
 * posts, favourites, official-reward posts or a single post, choosing the kind once in init from
 * navigation arguments. Each state change copies the previous PostScreenState inside a
 * compareAndSet retry loop on stateFlow, and the screen reads it through uiState. Server actions
 * post request 2469 with a cmd and pass the reply to a handler object, one-shot events go out
 * through eventFlow, and reloads start from noRepeatClick, which runs on each distinct value of a
 * flow built from the user's preferences and on matching refresh events from EventBus.
 */
package app.post.ui

import android.content.SharedPreferences
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.api.model.NetworkRenteTro
import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.ivp.core.api.model.SimpleResult
import com.welvidor.natives.ivp.common.bean.SearchResponse
import com.welvidor.natives.ivp.post.Post
import dagger.hilt.android.lifecycle.HiltViewModel
import app.gift.RefreshPostListEvent
import app.love.CallbackDispatcher
import app.init.FlowTransform
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.lazy2.LoadState
import logging.ProcessLogger
import app.network.error.ifSuccessElseReport
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.post.AutoPlayPostVideoEvent
import app.post.Like
import app.post.PostStateHolder
import app.post.OfficialRewardPostList as RelatedPosts
import app.reward.PostLazyListState
import app.search.RecommendItem
import app.router.RouteHelper
import com.welvidor.natives.ivp.mainpage.search.SearchUseCase as NobleRepository
import com.welvidor.natives.ivp.common.usecase.FollowUseCase as CarService
import com.welvidor.natives.ivp.post.comment.PostCommentUseCase

@HiltViewModel
class RecommendedEmceeViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val rewardRepository: ProcessLogger,
    val searchRepository: NobleRepository,
    val sp: SharedPreferences,
    val requestClient: RouteHelper,
    loggedInUserRepository: LoggedInUserRepository,
    val userRepository: CarService,
    val followRepository: PostCommentUseCase,
) : ViewModel() {

    /**
     * Null when the argument is absent; a non-null value picks USER or SELF in init unless an
     * earlier case applies.
     */
    val userId: Int? = savedStateHandle["userId"]
    /**
     * post_id takes precedence over the id of a whole Post passed as "post"; a non-null result
     * puts the screen in DETAIL mode and makes noRepeatClick and lazyLoadData work on that post.
     */
    val postId: Int? = (savedStateHandle["post_id"]
        ?: (savedStateHandle["post"] as Post?)?.id)
    val favoritesOnly: Boolean = savedStateHandle["favorites"] ?: false
    val officialRewardOnly: Boolean =
        savedStateHandle["official_reward"] ?: false

    /**
     * Placeholder values; init replaces listType, the hint flag, userId and the confirm flag
     * before the constructor returns.
     */
    val stateFlow: MutableStateFlow<PostScreenState> = MutableStateFlow(
        PostScreenState(
            displayItems = emptyList(),
            loadStatus = LoadState.FINISHED,
            loadingMore = false,
            items = emptyList(),
            commentLoading = false,
            canLoadMore = true,
            listType = PostLazyListState.ALL,
            hasShowedMuteVideoHint = false,
            userId = 0,
            deletePostConfirmDisabled = false,
        )
    )
    val uiState: StateFlow<PostScreenState> = stateFlow.asStateFlow()
    /**
     * Created without replay or buffer, so emit suspends until collectors take the event, and an
     * event emitted while nothing collects is dropped.
     */
    val eventFlow: MutableSharedFlow<Any> = MutableSharedFlow()
    val uiEvent: SharedFlow<Any> = eventFlow.asSharedFlow()

    /**
     * noRepeatClick resets lastTimestamp and page to restart paging from the first page.
     */
    var lastTimestamp: Long = 0L
    var page: Int = 1
    var pageVersion: Int = 1
    /**
     * Read by loadPostDetail, which returns without a request while this is null.
     */
    var detailState: Like? = null

    /**
     * Unlike sendPostFlag, this sends cmd 3 with the post under "id" and no flag; the uid is read
     * before the coroutine starts.
     */
    fun postDeleted(newsId: Int) {
        val associatedLiveGroup = uiState.value.userId
        viewModelScope.launch {
            val params = hashMapOf("userId" to associatedLiveGroup, "cmd" to 3, "id" to newsId)
            val rawResult = requestClient.runWithMap<SimpleResult>(2469, params)
            // CallbackDispatcher kind 19 drops the post from the list on result 0.
            ifSuccessElseReport(rawResult) { CallbackDispatcher(this@RecommendedEmceeViewModel, newsId, 19)(it) }
        }
    }

    companion object {
        private const val DELETE_POST_KEY = "delete_post"

        /**
         * Returns an empty list for a non-success response, null data or a null rcmdEmceeList, and
         * otherwise one RecommendItem per entry in server order.
         */
        internal suspend fun fetchRecommendedEmcees(
            vm: RecommendedEmceeViewModel,
            totalDataSize: Int,
        ): ArrayList<RecommendItem> {
            val result = ArrayList<RecommendItem>()
            val response = vm.searchRepository.requestSearch(totalDataSize, "")
            if (response is HttpResult.Success) {
                val data: SearchResponse? = response.data
                if (data != null) {
                    val liveGroup = data.rcmdEmceeList
                    if (liveGroup != null) {
                        for (item in liveGroup) {
                            result.add(RecommendItem(item))
                        }
                    }
                }
            }
            return result
        }
    }

    init {
        // Must be balanced by the unregister in onCleared; the subscriber methods below receive
        // events only while registered.
        EventBus.getDefault().register(this)
        val uid = loggedInUserRepository.uid()
        // Checked in order, so favourites beat official reward, which beats a post id, which beats
        // a user id; e.g. post_id and userId both set gives DETAIL, and a userId equal to uid
        // gives SELF.
        val filterType = when {
            favoritesOnly -> PostLazyListState.FAVORITES
            officialRewardOnly -> PostLazyListState.OFFICIAL_REWARD
            postId != null -> PostLazyListState.DETAIL
            userId != null -> if (userId == uid) PostLazyListState.SELF else PostLazyListState.USER
            else -> PostLazyListState.ALL
        }
        // Retry loop: the copy is set only if stateFlow still holds the value it was built from,
        // otherwise it rebuilds from the newer value; every state change below follows this
        // pattern.
        while (true) {
            val prevValue = stateFlow.value
            // Both keys are written true by markSelfMuteTipsShown and cancelCurrentJob, so a new
            // instance starts with whatever was persisted.
            val hasShowedMuteHint = sp.getBoolean("post_video_mute_hint", false)
            val deletePostConfirmDisabled = sp.getBoolean(DELETE_POST_KEY, false)
            if (stateFlow.compareAndSet(
                    prevValue,
                    prevValue.copy(
                        listType = filterType,
                        hasShowedMuteVideoHint = hasShowedMuteHint,
                        userId = uid,
                        deletePostConfirmDisabled = deletePostConfirmDisabled,
                    ),
                )
            ) break
        }
        // React to changes of the logged-in user's preferences while the view model lives.
        FlowTransform(loggedInUserRepository.userPreferencesState, 15)
            .distinctUntilChanged()
            .onEach { noRepeatClick() }
            .launchIn(viewModelScope)
    }

    public override fun onCleared() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread; it writes the shared PostStateHolder.autoPlayState, not this
     * view model's state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAutoPlaySettingChange(event: AutoPlayPostVideoEvent) {
        PostStateHolder.autoPlayState.value = event.autoPlay
    }

    /**
     * Resets paging; then the detail screen marks LOADING and fetches the single post, while every
     * other list type reloads its first page through loadPostList(false).
     */
    fun noRepeatClick() {
        lastTimestamp = 0L
        page = 1
        val id = postId
        if (id != null) {
            while (true) {
                val prevValue = stateFlow.value
                if (stateFlow.compareAndSet(
                        prevValue,
                        prevValue.copy(loadStatus = LoadState.LOADING),
                    )
                ) break
            }
            viewModelScope.launch { fetchPostDetail(id) }
        } else {
            loadPostList(false)
        }
    }

    /**
     * A load-more keeps loadStatus and only sets loadingMore, while a refresh sets LOADING and
     * clears loadingMore; the no-argument overload launched after the state change does the fetch.
     */
    fun loadPostList(loadMore: Boolean) {
        while (true) {
            val prevValue = stateFlow.value
            val newState = if (loadMore) {
                prevValue.copy(loadingMore = true)
            } else {
                prevValue.copy(
                    loadStatus = LoadState.LOADING,
                    loadingMore = false,
                )
            }
            if (stateFlow.compareAndSet(prevValue, newState)) break
        }
        viewModelScope.launch { loadPostList() }
    }

    /**
     * Does nothing without a postId; otherwise it flags commentLoading and refreshes the post in a
     * coroutine.
     */
    fun lazyLoadData() {
        val id = postId
        if (id != null) {
            while (true) {
                val prevValue = stateFlow.value
                if (stateFlow.compareAndSet(
                        prevValue,
                        prevValue.copy(commentLoading = true),
                    )
                ) break
            }
            viewModelScope.launch { refreshPost(id) }
        }
    }

    fun loadPostDetail() {
        // Passes the signed-in uid, the detail post's userId and the post itself to
        // fetchPostSuspend.
        val post = detailState ?: return
        val detailPost = post.post
        val newsId = detailPost.userId
        val associatedLiveGroup = uiState.value.userId
        viewModelScope.launch {
            fetchPostSuspend(this@RecommendedEmceeViewModel, associatedLiveGroup, newsId, detailPost)
        }
    }

    /** Hands [event] to the screen's uiEvent collector. */
    fun sendEvent(event: Any) {
        viewModelScope.launch { eventFlow.emit(event) }
    }

    /**
     * Compares with the uid stored in state by init.
     */
    fun isCurrentUser(userId: Int): Boolean {
        return uiState.value.userId == userId
    }

    fun cancelCurrentJob() {
        // Persisted with apply(), so the disk write is asynchronous; init reads this key, so later
        // instances also start with the confirmation disabled.
        val editor = sp.edit()
        editor.putBoolean(DELETE_POST_KEY, true)
        editor.apply()
        while (true) {
            val prevValue = stateFlow.value
            if (stateFlow.compareAndSet(
                    prevValue,
                    prevValue.copy(deletePostConfirmDisabled = true),
                )
            ) break
        }
    }

    /** The video mute hint was shown once: persisted (init reads it) and set in the state. */
    fun markSelfMuteTipsShown() {
        val editor = sp.edit()
        editor.putBoolean("post_video_mute_hint", true)
        editor.apply()
        while (true) {
            val prevValue = stateFlow.value
            if (stateFlow.compareAndSet(
                    prevValue,
                    prevValue.copy(hasShowedMuteVideoHint = true),
                )
            ) break
        }
    }

    /** Favourites the post or takes it out of the favourites ([favorite] is the new state), cmd 24. */
    fun updateHidden(postId: Int, favorite: Boolean) = sendPostFlag(24, postId, favorite, 1)

    /** Switches the post's comments; [disabled] is the state before the switch, cmd 14. */
    fun toggleComment(postId: Int, disabled: Boolean) = sendPostFlag(14, postId, disabled, 0)

    /** Pins or unpins the post ([pin] is the new state), cmd 15. */
    fun updatePin(postId: Int, pin: Boolean) = sendPostFlag(15, postId, pin, 2)

    /** Sends the post flag [cmd] for the signed-in user; PostActionHandler [kind] applies the reply. */
    private fun sendPostFlag(cmd: Int, postId: Int, flag: Boolean, kind: Int) {
        // The uid is read on the calling thread before the request; e.g. updatePin(7, true) sends
        // cmd 15, newsId 7 and flag 1, and hands kind 2 to PostActionHandler.
        val associatedLiveGroup = uiState.value.userId
        viewModelScope.launch {
            val params = hashMapOf(
                "userId" to associatedLiveGroup,
                "cmd" to cmd,
                "newsId" to postId,
                "flag" to if (flag) 1 else 0,
            )
            val rawResult = requestClient.runWithMap<SimpleResult>(2469, params)
            ifSuccessElseReport(rawResult) {
                PostActionHandler(this@RecommendedEmceeViewModel, postId, flag, kind).invoke(it)
            }
        }
    }

    // Replaces every post with the given id, including posts nested in related-post groups.
    fun mapPosts(postId: Int, transform: (Post) -> Post) {
        // transform can run more than once when compareAndSet fails and the loop rebuilds, so it
        // should have no side effects.
        while (true) {
            val prevValue = stateFlow.value

            val oldItems = prevValue.items
            // Keeps size and order; items that are neither Post nor RelatedPosts pass through
            // unchanged.
            val newItems = ArrayList<Any>(oldItems.size)

            for (item in oldItems) {
                val transformed: Any = when (item) {
                    is Post -> {
                        if (item.id == postId) transform(item) else item
                    }
                    is RelatedPosts -> {
                        // Assumes the group holds only Post values; any other element fails with a
                        // ClassCastException when it.id is read.
                        @Suppress("UNCHECKED_CAST")
                        val relatedPosts = item.list as List<Post>
                        // A group without a matching post keeps its instance; only a matching
                        // group is replaced by a new RelatedPosts over a new list.
                        if (relatedPosts.isNotEmpty() && relatedPosts.any { it.id == postId }) {
                            RelatedPosts(
                                relatedPosts.mapTo(ArrayList(relatedPosts.size)) { relatedPost ->
                                    if (relatedPost.id == postId) transform(relatedPost) else relatedPost
                                },
                            )
                        } else {
                            item
                        }
                    }
                    else -> item
                }
                newItems.add(transformed)
            }
            if (stateFlow.compareAndSet(
                    prevValue,
                    prevValue.copy(items = newItems),
                )
            ) break
        }
    }

    /**
     * Appends without checking for duplicates, so applying the same reward twice lists it twice;
     * e.g. a post with two rewards ends with three.
     */
    fun updateReward(
        postId: Int,
        reward: NetworkRenteTro,
    ) {
        // Adds the reward to rewardList on every displayed post with this id, including those
        // inside related-post groups.
        mapPosts(postId) { post -> post.copy(rewardList = post.rewardList + reward) }
    }

    /**
     * The uid is read before launching; commentDeleteSuspend gets the post id and the post itself.
     */
    fun deletePost(post: Post) {
        val newsId = post.id
        val associatedLiveGroup = uiState.value.userId
        viewModelScope.launch {
            commentDeleteSuspend(this@RecommendedEmceeViewModel, associatedLiveGroup, newsId, post)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshList(event: RefreshPostListEvent) {
        // ALL reloads on any of six flags, and DETAIL only on a comment added or deleted; USER,
        // SELF, FAVORITES and OFFICIAL_REWARD never reload from this event, and likeSuccess on
        // DETAIL does nothing.
        val shouldRefreshForAllList =
            uiState.value.listType == PostLazyListState.ALL &&
                (event.publishPostSuccess ||
                    event.commentSuccess ||
                    event.likeSuccess ||
                    event.deleteCommentSuccess ||
                    event.postNotExist ||
                    event.getPostDetailFail)
        val shouldRefreshForDetailList =
            uiState.value.listType == PostLazyListState.DETAIL &&
                (event.commentSuccess || event.deleteCommentSuccess)

        if (shouldRefreshForAllList || shouldRefreshForDetailList) {
            noRepeatClick()
        }
    }
}
