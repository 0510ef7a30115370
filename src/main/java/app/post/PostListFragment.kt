/*
 * Shows a scrolling list of post cards whose mode comes from PostListViewModel.listType, and
 * auto-plays the video of a card that comes to rest on screen. onCreateView binds the view and
 * registers with EventBus. onViewCreated then wires five view-model LiveData streams to
 * PostListCallback, configures the refresh layout and builds the player pool and adapter. Playback
 * code reached before that checks postAdapter with isInitialized. PostScrollListener stores
 * visiblePositions and calls autoPlayVideos when scrolling stops; onPause stops playback and
 * onResume replays from the stored positions. EventBus events reload the list or push a changed
 * auto-play setting to every card.
 */
package app.post

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.ui2.CommonUtils
import app.callback.CallbackHub
import app.gift.RefreshPostListEvent
import app.love.BaseFragment
import app.playerpool.PlayerPool
import app.reward.PostLazyListState
import app.reward.RewardFragment
import app.ui2.DimensionUtil
import app.ui2.LogHolder
import app.ui2.SharedPrefs
import app.ui2.ToastUtils
import com.welvidor.natives.ivp.databinding.FragmentPostBinding
import app.post.adapter.PostAdapter
import app.post.adapter.PostItemViewHolder
import app.post.adapter.RewardViewHolder
import app.post.adapter.VideoAutoPlayPayload
import app.draw.PostLambda
import dialog.SpacingItemDecoration
import gift.DispatchLambda
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.common.widget.ImRefreshHeader
import com.welvidor.natives.ivp.post.Post
import com.welvidor.ivp.core.api.model.ReplyComment
import com.welvidor.natives.ivp.specialeffect.MP4View
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
@Route(path = "/app/fragment/post")
class PostListFragment : BaseFragment(19) {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists; autoPlayVideos checks it for null before touching the list.
     */
    var binding: FragmentPostBinding? = null
    /**
     * Assigned in onViewCreated; onPause, stopPlayingVideo and onAutoPlaySettingChange check
     * isInitialized first because they can run before it is assigned.
     */
    lateinit var postAdapter: PostAdapter
    /**
     * Invoked after each pull-to-refresh in addition to refreshList; when null, a refresh only
     * reloads the list.
     */
    var postRouter: DispatchLambda? = null
    val viewModel by viewModels<PostListViewModel>()
    /** Set by the profile and post detail screens: plays a rewarded gift's effect by its id. */
    var eventHandler: ((Int) -> Unit)? = null
    var mp4View: MP4View? = null
    /** Set by the detail screen: a comment picked for a reply. */
    var onReplyTo: ((ReplyComment) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Registration lives with the view and is paired with unregister in onDestroyView, so
        // events are delivered only while a view exists; registering the same object twice would
        // make EventBus throw.
        EventBus.getDefault().register(this)
        val rootView = inflater.inflate(R.layout.fragment_post, container, false)
        val viewBinding = FragmentPostBinding.bind(rootView)

        binding = viewBinding

        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        // The pool is created anew in each onViewCreated, so the one for this view is released
        // here.
        videoPlayer?.release()
        postAdapter.cancelAnimations()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        CallbackHub.logInfo()

        // With cardViewIndex -1 and prePosition false, any playingPosition that is an index of the
        // list differs from -1, so that card is copied with autoPlay off.
        stopPlayingVideo(-1, false)
        if (::postAdapter.isInitialized) postAdapter.stopPlayback()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshList(event: RefreshPostListEvent) {
        // Any of the six outcomes counts for the full list; for example, likeSuccess reloads ALL
        // but not DETAIL.
        val shouldRefresh =
                (event.publishPostSuccess || event.commentSuccess || event.likeSuccess || event.deleteCommentSuccess || event.postNotExist || event.getPostDetailFail)
        // The detail list reloads only when a comment was added or deleted; the other list types
        // ignore the event.
        if ((viewModel.listType == PostLazyListState.ALL && shouldRefresh) ||
            (viewModel.listType == PostLazyListState.DETAIL && (event.commentSuccess || event.deleteCommentSuccess))
        ) {
            refreshList()
        }
    }

    override fun onResume() {
        super.onResume()
        CallbackHub.logInfo()
        // Replays using the range stored by the scroll listener, or [0, 1] if the list has not
        // settled after a scroll yet.
        autoPlayVideos(visiblePositions)
    }

    fun refreshList() {
        // Load-more is turned back on because the reload restarts paging from the first page.
        binding!!.refreshLayout.setEnableLoadMore(true)
        viewModel.run {
            user = CommonUtils.getCurrentUser()
            // Offset 0 and page 1 make loadPosts fetch from the start, with the user re-read in
            // case the account changed.
            offset = 0L
            page = 1
            loadPosts()
        }
    }

    /**
     * Throws UninitializedPropertyAccessException if read before onViewCreated assigns
     * postAdapter.
     */
    val currentPosts:List<FeedItem> get() = postAdapter.currentList

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each stream gets its own index, so one PostListCallback class serves all five; observing
        // with viewLifecycleOwner stops delivery when the view is destroyed.
        viewModel.userPreferences.observe(viewLifecycleOwner, PostListCallback(this, 0))

        viewModel.loadState.observe(viewLifecycleOwner, PostListCallback(this, 1))

        viewModel.posts.observe(viewLifecycleOwner, PostListCallback(this, 2))

        viewModel.rewardEvent.observe(viewLifecycleOwner, PostListCallback(this, 3))

        viewModel.scrollEvent.observe(viewLifecycleOwner, PostListCallback(this, 4))

        binding!!.run {
            refreshLayout.apply {
                // ALL allows refresh and auto load-more; OFFICIAL_REWARD allows refresh only;
                // every other type only loads more and cannot be pulled to refresh.
                when (viewModel.listType) {
                    PostLazyListState.ALL -> {
                        setEnableRefresh(true)
                        setEnableLoadMore(true)
                        setEnableAutoLoadMore(true)
                    }
                    PostLazyListState.OFFICIAL_REWARD -> {
                        setEnableRefresh(true)
                        setEnableLoadMore(false)
                        setEnableAutoLoadMore(false)
                    }
                    else -> {
                        setEnableRefresh(false)
                        setEnableLoadMore(true)
                        setEnableAutoLoadMore(true)
                    }
                }
                setRefreshHeader(ImRefreshHeader(requireContext()))
                setOnRefreshListener {
                    refreshList()
                    // The parent reloads its reward messages along with the list.
                    postRouter?.invoke()
                }
                setOnLoadMoreListener { viewModel.loadPosts() }
            }

            videoPlayer = PlayerPool(requireContext(), 6)

            // Defaults to true when the key is absent; the value goes into PostStateHolder, which
            // every auto-play check in these files reads.
            var suppliedPostAutoPlay =
                SharedPrefs.getInstance("").prefs.getBoolean("post_auto_play", true)
            PostStateHolder.setFollowed(suppliedPostAutoPlay)

            LogHolder.logger.setSessionAction("PostVideo")
            PostStateHolder.isFollowed()
            CallbackHub.logInfo()
            // Uses the pool created just above, so the order of these two steps matters.
            postAdapter = PostAdapter(viewModel.listType, childFragmentManager, videoPlayer!!, viewModel.postVideoMuteHint)

            postList.run {
                // Without an item animator, replacePost copies and payload updates redraw cards in
                // place without the default change animation.
                itemAnimator = null

                postAdapter.listener = PostItemActionListener(this@PostListFragment, postAdapter)
                adapter = postAdapter
                addItemDecoration(SpacingItemDecoration(DimensionUtil.dp(6)))

                // The listener gets the list itself so it can read its LinearLayoutManager and
                // call back into this fragment.
                addOnScrollListener(PostScrollListener(this@PostListFragment, this@run))
            }
        }
    }

    /**
     * -1 means no card is playing; stopPlayingVideo acts only on values above -1.
     */
    var playingPosition = -1
    var videoPlayer: PlayerPool? = null
    /**
     * Inclusive [first, last] adapter positions, written by PostScrollListener.
     */
    var visiblePositions = intArrayOf(0, 1)

    /**
     * Walks the range and stops at the first position that counts as handled. Positions -1, and
     * the stateVersion position when its RewardViewHolder does not play, are skipped. Every other
     * position counts as handled, so at most one ordinary card is acted on per call. For example,
     * [-1, 4] skips -1 and handles position 0, then returns. If binding is null, every position
     * yields false and nothing happens.
     */
    fun autoPlayVideos(visiblePositions: IntArray) {
        if (PostStateHolder.isFollowed().not()) {
            return
        }

        val firstVisiblePosition = visiblePositions[0]
        val lastVisiblePosition = visiblePositions[1]
        CallbackHub.logInfo()

        // 限定可见范围
        for (position in firstVisiblePosition..lastVisiblePosition) {
            val shouldPlay = when {
                PostStateHolder.isFollowed().not() -> false
                binding == null -> false
                else -> {
                    val recyclerView = binding!!.postList
                    when (position) {
                        -1 -> false

                        // The position equal to PostStateHolder.stateVersion is treated as a
                        // RewardViewHolder, and its playVisibleVideo result decides. A missing
                        // holder or a holder of another type gives false, so the loop moves on.
                        PostStateHolder.stateVersion -> {
                            val playVideoViewHolder = recyclerView.findViewHolderForAdapterPosition(PostStateHolder.stateVersion)
                            (playVideoViewHolder as? RewardViewHolder)?.playVisibleVideo(null)
                                ?: false
                        }

                        else -> {
                            val currentPostViewHolder = recyclerView.findViewHolderForAdapterPosition(position)
                            currentPostViewHolder.toString()
                            CallbackHub.logInfo()
                            // The card is not laid out yet; its position is recorded as the
                            // adapter's currentPosition, and the position still counts as handled.
                            if (currentPostViewHolder == null) {
                                postAdapter.currentPosition = position
                            } else {
                                val postViewHolder = (currentPostViewHolder as? PostItemViewHolder)
                                postViewHolder?.apply {
                                    bindingAdapterPosition
                                    currentPlayer.toString()
                                    CallbackHub.logInfo()

                                    currentPlayer?.also {
                                        if (PostStateHolder.isFollowed().not()) {
                                            CallbackHub.logInfo()
                                        } else {
                                            // When a player is attached and auto-play is on, the
                                            // player is marked as playing in the pool and the play
                                            // button is hidden.
                                            playerPool.setPlaying(it, true)
                                            playVideoButton.visibility = View.GONE
                                        }
                                    }

                                    // With no player attached, playback is deferred through
                                    // inViewport.
                                    if (currentPlayer == null) {
                                        // 播放器未就绪，稍后再自动播放
                                        inViewport = true
                                    }
                                }
                            }
                            // Reached for every ordinary position whatever the holder state, which
                            // ends the loop at this position.
                            true
                        }
                    }
                }
            }

            if (shouldPlay) {
                CallbackHub.logInfo()
                return
            }
        }
    }

    fun showRewardDialog(post: Post) {
        val receiverUid = post.userId
        // A reward to one's own post is refused with a toast instead of opening the dialog.
        if (viewModel.user.uid == receiverUid) {
            ToastUtils.showToastText("不能给自己打赏哦~")
        } else {
            RewardFragment().apply {
                arguments = bundleOf(Pair("post", post))
                onSubmit = { gift, reward -> PostLambda(this@PostListFragment, post, this, 3)(gift, reward) }
            }.show(childFragmentManager, null)
        }
    }

    fun stopPlayingVideo(cardViewIndex: Int, prePosition: Boolean) {
        if (!::postAdapter.isInitialized) return
        CallbackHub.logInfo()

        // Example: playingPosition 3 in a list of five with cardViewIndex 5 copies post 3 with
        // autoPlay false; with cardViewIndex 3 this happens only if prePosition is true.
        val stopPlaying = playingPosition > -1
        if (stopPlaying) {
            val invalidIndex = playingPosition in currentPosts.indices

            val invalidIndex2 = playingPosition != cardViewIndex
            // Replaces the playing card only when playingPosition is an index of the list
            // playingPosition and either prePosition is set or the playing card is not
            // cardViewIndex.
            if (invalidIndex && (prePosition || invalidIndex2)) {
                replacePost(playingPosition) { it.copy(autoPlay = false) }
            }
        }
    }

    fun replacePost(index: Int, createPost: Function1<Post, FeedItem>) {
        // Does nothing when the index is outside the list or the item there is not a Post.
        val post = currentPosts.getOrNull(index) as? Post ?: return

        // Submits a changed copy rather than editing currentList, which ListAdapter exposes
        // read-only and diffs against the new list.
        postAdapter.submitList(currentPosts.toMutableList().apply {
            set(index, createPost(post))
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAutoPlaySettingChange(event: AutoPlayPostVideoEvent) {
        PostStateHolder.setFollowed(event.autoPlay)
        PostStateHolder.isFollowed().toString()
        CallbackHub.logInfo()
        if (::postAdapter.isInitialized) {
            // The payload carries the new flag, so bound cards can update in place instead of
            // being fully rebound.
            postAdapter.notifyItemRangeChanged(0, currentPosts.size, VideoAutoPlayPayload(PostStateHolder.isFollowed()))
        }
    }

    companion object {
        /**
         * The post list page: a user's posts ([userId]), one post's detail ([postId]), the
         * favourites or the official reward posts; with none of them, every post. The view model
         * reads these arguments.
         */
        fun newInstance(
            userId: Int? = null,
            postId: Int? = null,
            favorites: Boolean = false,
            officialReward: Boolean = false,
        ): PostListFragment = PostListFragment().apply {
            // These keys must match the ones PostListViewModel reads from SavedStateHandle; null
            // ids are stored as absent values.
            arguments = bundleOf(
                "userId" to userId,
                "post_id" to postId,
                "favorites" to favorites,
                "official_reward" to officialReward,
            )
        }
    }
}
