/*
 * Shows a paged list of posts backed by PostViewModel, wiring pull-to-refresh and load-more to
 * refresh() and loadMore() and appending each LiveData delivery of posts to PostAdapter. The view
 * model's listType (ALL, DETAIL, SELF or other) decides the refresh-layout settings, which
 * EventBus refresh events trigger a reload, and what an empty result shows. Video playback is
 * tracked by index: when scrolling settles with auto-play on, the first playable single-media post
 * in range is marked playing and the previous one is cleared, while focusedPosition separately
 * tracks the item last reported visible so it can be marked stopped. Post menus call the view
 * model, whose success callbacks patch the adapter in place. postAdapter exists only after
 * initView runs, and binding only between onCreateView and onDestroyView.
 */
package com.welvidor.natives.ivp.post

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvidor.ivp.core.LoadStatus
import com.welvidor.ivp.core.util.SPUtil
import com.welvidor.ivp.core.util.SizeExt
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.ivp.core.util.isValidIndex
import com.welvidor.ivp.core.widget.SimpleBottomSheet
import com.welvidor.ivp.core.widget.VerticalSpaceItemDecoration
import com.welvidor.natives.ivp.common.util.setThrottledClickListener
import com.welvidor.natives.ivp.common.widget.ImRefreshHeader
import com.welvidor.natives.ivp.databinding.FragmentPostBinding
import com.welvidor.natives.ivp.gift.isTypeFourGift
import com.welvidor.natives.ivp.mainpage.IvpMainActivity
import com.welvidor.natives.ivp.mainpage.search.SearchAdapter
import com.welvidor.natives.ivp.mainpage.search.SearchGridItemDecoration
import com.welvidor.natives.ivp.mainpage.search.SearchUIModel
import com.welvidor.natives.ivp.post.comment.CommentManagementActivity
import com.welvidor.natives.ivp.post.detail.PostDetailActivity
import com.welvidor.natives.ivp.post.report.ReportPostActivity
import com.welvidor.natives.ivp.post.reward.PostGiftDialogFragment
import app.reward.PostLazyListState
import com.welvidor.natives.ivp.profile.ProfileActivity
import com.welvidor.natives.ivp.profile.media.MediaUiModel
import com.welvidor.natives.ivp.profile.media.isPlayableMedia
import com.welvidor.natives.ivp.resource.R
import com.welvidor.natives.ivp.specialeffect.MP4View
import com.welvidor.natives.ivp.specialeffect.SpecialEffect
import com.welvidor.natives.ivp.specialeffect.buildMp4Path
import com.welvidor.rongim.gift.RefreshPostListEvent
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
@Route(path = "/app/fragment/post")
class PostFragment : Hilt_PostFragment() {

    /**
     * Both ids are optional; a null id is still written to the arguments bundle under its key as a
     * null entry.
     */
    companion object {
        fun newInstance(userId: Int? = null, postId: Int? = null): PostFragment {
            return PostFragment().apply {
                arguments = bundleOf(
                    "userId" to userId,
                    "post_id" to postId,
                )
            }
        }
    }

    private var _binding: FragmentPostBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, so
     * view-bound work must stay inside that window.
     */
    private val binding get() = _binding!!

    private val viewModel by viewModels<PostViewModel>()
    private lateinit var postAdapter: PostAdapter
    /**
     * Host hooks: refreshCallback runs after each pull-to-refresh, giftPlayCallback after a
     * type-four gift is sent while the dialog's activity is PostDetailActivity or ProfileActivity,
     * and publishCallback from the empty view's action button.
     */
    var refreshCallback: (() -> Unit)? = null
    var giftPlayCallback: ((giftId: Int) -> Unit)? = null
    var publishCallback: (() -> Unit)? = null

    /**
     * Created lazily by playTypeFourGift and dropped in onDestroyView, so a new view gets a new
     * player.
     */
    private var mp4View: MP4View? = null

    /**
     * Adapter index of the post currently marked playing, or -1 when none; refresh() resets it
     * because clearing the adapter invalidates every index.
     */
    private var currentVideoPosition = -1
    private var autoPlayEnabled = true
    /**
     * Index of the item last reported visible, or -1 until the first report.
     */
    private var focusedPosition = -1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Subscribers read binding and postAdapter, so registration is paired with unregister in
        // onDestroyView to keep events to the lifetime of the view.
        EventBus.getDefault().register(this)
        _binding = FragmentPostBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        mp4View = null
        _binding = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaused(event: PausePostFragmentEvent) {
        Timber.d("receive PausePostFragmentEvent")
        // Passing -1 never equals a valid focusedPosition, so any in-range focused item is
        // stopped.
        stopFocusedItem(-1)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshList(event: RefreshPostListEvent) {
        // Example: an event with only likeUpdated reloads an ALL list, is ignored by a DETAIL list
        // (which reacts only to postUpdated or commentUpdated), and is ignored by SELF and other
        // types, which reload only on forceRefresh.
        val hasRefreshReason = event.postPublished || event.postUpdated || event.followChanged
                || event.blacklistChanged || event.commentUpdated
                || event.rewardUpdated || event.likeUpdated
        val sendToAllList = viewModel.listType == PostLazyListState.ALL && hasRefreshReason
        val sendToSelfUidList = event.postUpdated || event.commentUpdated
        val sendToPostDetailList =
            (viewModel.listType == PostLazyListState.DETAIL) && sendToSelfUidList
        if (sendToAllList || sendToPostDetailList || event.forceRefresh) {
            refresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAutoPlaySettingChange(event: AutoPlayPostVideoEvent) {
        // Overrides the value read from SPUtil in initView for the rest of this view's life.
        autoPlayEnabled = event.autoPlay
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before initView creates postAdapter; LiveData delivers only
        // once the view lifecycle is started, which is after onViewCreated returns, so the adapter
        // exists by then.
        initViewModel()
        initView()
        refresh()
    }

    private fun initView() {
        binding.run {
            refreshLayout.run {
                // The refresh layout gets a different set of flags for ALL, for DETAIL and for
                // every other list type.
                when (viewModel.listType) {
                    PostLazyListState.ALL -> {
                        c0(true)
                        C(true)
                        G(true)
                    }
                    PostLazyListState.DETAIL -> {
                        c0(true)
                        L(false)
                        G(false)
                    }
                    else -> {
                        c0(false)
                        L(true)
                        G(true)
                    }
                }
                j(ImRefreshHeader(requireContext()))
                // The first lambda reloads from scratch and then tells the host; the second asks
                // the view model for the next page.
                o0 {
                    refresh()
                    refreshCallback?.invoke()
                }
                k0 { loadMore() }
            }

            // Assigned here once per view; refresh() and the observers depend on it, so it must
            // run before any reload.
            postAdapter = PostAdapter(
                listType = viewModel.listType,
                fragmentManager = childFragmentManager
            )

            postList.run {
                // With no item animator, the frequent notifyItemChanged calls for playing, stopped
                // and like state rebind rows without change animations.
                itemAnimator = null
                postAdapter.setListener(object : PostListener {
                    override fun onMoreClick(itemView: View, post: Post) {
                        // Own posts open the management sheet; anyone else's open the
                        // reward/report sheet.
                        if (viewModel.isSelf(post.userId)) {
                            onMoreIconClick(post)
                        } else {
                            onOtherMoreIconClick(post)
                        }
                    }

                    override fun onGiftClick(post: Post) {
                        onGiftIconClick(post)
                    }

                    override fun onLikeClick(postId: Int) {
                        viewModel.likePost(postId)
                    }

                    override fun onItemVisibilityChanged(position: Int, isVisible: Boolean) {
                        // A newly visible item stops the previous focused item only if it is a
                        // different position, then becomes the focus.
                        if (isVisible) {
                            stopFocusedItem(position)
                            updateFocusPosition(position)
                        }
                    }

                    override fun onMediaClick(position: Int) {
                        // force = true stops the focused item even when it is the media that was
                        // clicked.
                        stopFocusedItem(position, true)
                    }

                    override fun onPostClick(post: Post, hasPlayedEndEffect: Boolean) {
                        // Inside DETAIL the host activity plays its end effect instead of opening
                        // another detail screen for the same post.
                        if (viewModel.listType == PostLazyListState.DETAIL) {
                            activity.run {
                                (activity as PostDetailActivity).play3SecondsEndEffect()
                            }
                        } else {
                            PostDetailActivity.start(requireContext(), post.id, hasPlayedEndEffect)
                        }
                    }

                })
                adapter = postAdapter
                addItemDecoration(VerticalSpaceItemDecoration(SizeExt.dp2px(6)))

                // Read auto play setting
                autoPlayEnabled =
                    SPUtil.getInstance().getBoolean("post_auto_play", true)

                // check for a video to play when the scroll state changes
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        onRecyclerViewScrolled(this@run, newState)
                    }
                })
            }
        }
    }

    /**
     * Clearing the adapter makes the next posts delivery count as a first page, which drives the
     * empty-view check and the first auto-play check.
     */
    private fun refresh() {
        currentVideoPosition = -1
        postAdapter.clear()
        binding.refreshLayout.L(true)
        viewModel.refresh()
    }

    private fun loadMore() {
        viewModel.loadMore()
    }

    /**
     * Called with true only for COMPLETE; every other non-loading status passes false.
     */
    private fun finishLoading(noMoreData: Boolean) {
        binding.refreshLayout.run {
            s()
            if (noMoreData) {
                Y()
            } else {
                Q()
            }
        }
    }

    private fun initViewModel() {
        // A change of the current uid resets per-item adapter state before reloading.
        viewModel.getCurrentUid().observe(viewLifecycleOwner) {
            postAdapter.resetState()
            refresh()
        }
        viewModel.getLoadStatus().observe(viewLifecycleOwner) { status ->
            Timber.d("load status: $status")
            when (status) {
                LoadStatus.LOADING -> {
                    binding.refreshLayout.L(true)
                }
                LoadStatus.COMPLETE -> {
                    finishLoading(true)
                }
                LoadStatus.ERROR -> {
                    // A load error ends the refresh or load-more state of this list.
                    finishLoading(false)
                }
                else -> {
                    finishLoading(false)
                }
            }
        }
        // The empty check runs only while the adapter is empty, that is, for the first delivery
        // after refresh().
        viewModel.posts.observe(viewLifecycleOwner) { posts ->
            if (postAdapter.postList.isEmpty()) {
                showEmptyListView(posts.isEmpty())
            }
            postAdapter.add(posts)
            // The sizes match when the adapter held nothing before this delivery: 10 posts into a
            // just-cleared adapter gives 10 == 10 and checks position 0 only; a later page of 10
            // gives 20 != 10 and skips.
            if (autoPlayEnabled && postAdapter.postList.size == posts.size) {
                checkPlayerAll(0, 0)
            }
            // DETAIL lists take the screen title's user from the first post.
            if (viewModel.listType == PostLazyListState.DETAIL) {
                activity.run {
                    if (postAdapter.postList.isNotEmpty()) {
                        (activity as? PostDetailActivity)?.setTitleUser(postAdapter.postList[0].user)
                    }
                }
            }
        }
        // Each emitted postId is applied as a like on the matching row.
        viewModel.getActionResult().observe(viewLifecycleOwner) { postId ->
            updateLikedPost(postId)
        }

        // Results requested by showEmptyListView for ALL lists arrive here and build the empty
        // view.
        viewModel.getRecommendList().observe(viewLifecycleOwner) {
            showEmptyRecommendListView(it)
        }
    }

    /**
     * Updates the row locally instead of reloading: likeCount 4 becomes 5 and liked becomes true;
     * an id not in the list is ignored.
     */
    private fun updateLikedPost(postId: Int) {
        val position = postAdapter.postList.indexOfFirst { it.id == postId }
        if (position != -1) {
            val post = postAdapter.postList[position]
            post.liked = true
            post.likeCount = post.likeCount + 1
            postAdapter.notifyItemChanged(position)
        }
    }

    /**
     * Removes the row in place; lists other than ALL also broadcast a RefreshPostListEvent with
     * deletedPost set.
     */
    private fun updateSuccessAfterDeletePost(postId: Int) {
        val position = postAdapter.postList.indexOfFirst { it.id == postId }
        if (position != -1) {
            postAdapter.postList.removeAt(position)
            postAdapter.notifyItemRemoved(position)
            if (viewModel.listType != PostLazyListState.ALL) {
                EventBus.getDefault().post(
                    RefreshPostListEvent(deletedPost = true)
                )
            }
        }
    }

    /**
     * A post qualifies only when its index is in range, it is not locked and it has exactly one
     * media item that isPlayableMedia accepts.
     */
    private fun checkPlayer(position: Int): Boolean {
        if (position != -1 && isValidIndex(postAdapter.postList, position)) {
            val post = postAdapter.postList[position]
            if (!post.locked
                && post.mediaList.size == 1
                && isPlayableMedia(post.mediaList[0] as MediaUiModel.Media)
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Scans the inclusive range and plays only the first qualifying post; if none qualifies, the
     * current player is left as is. Example: range 3..5 where 3 has two images and 4 is a single
     * video, so 4 plays and the earlier playing post is cleared.
     */
    private fun checkPlayerAll(startPosition: Int, endPosition: Int) {
        for (position in startPosition..endPosition) {
            if (checkPlayer(position)) {
                releaseCheckPlayer(position)
                val post = postAdapter.postList[position]
                startCheckPlayer(post, position)
                break
            }
        }
    }

    /**
     * Marks the post and rebinds its row, then records the index so the next selection can clear
     * it.
     */
    private fun startCheckPlayer(post: Post, position: Int) {
        post.playing = true
        postAdapter.notifyItemChanged(position)
        currentVideoPosition = position
    }

    private fun releaseCheckPlayer(newlySelectedPosition: Int) {
        // Reselecting the same position does nothing, so a post already playing is not turned off
        // and on again.
        if (currentVideoPosition > -1 && currentVideoPosition != newlySelectedPosition) {
            if (isValidIndex(postAdapter.postList, currentVideoPosition)) {
                postAdapter.postList[currentVideoPosition].playing = false
                postAdapter.notifyItemChanged(currentVideoPosition)
                Timber.d("stop last video at position: $currentVideoPosition")
                // The index is reset only when it was still valid, so an out-of-range index is
                // kept.
                currentVideoPosition = -1
            }
        }
    }

    /**
     * Marks the focused post stopped and rebinds it without clearing focusedPosition; force = true
     * skips the same-position check.
     */
    private fun stopFocusedItem(newPosition: Int, force: Boolean = false) {
        if (focusedPosition > -1) {
            if (isValidIndex(postAdapter.postList, focusedPosition)
                && (force || focusedPosition != newPosition)
            ) {
                postAdapter.postList[focusedPosition].stopped = true
                postAdapter.notifyItemChanged(focusedPosition)
            }
        }
    }

    private fun onRecyclerViewScrolled(recyclerView: RecyclerView, newState: Int) {
        if (autoPlayEnabled && newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Requires the list's layout manager to be a LinearLayoutManager or a subclass, or
            // this cast throws.
            val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
            val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
            val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
            val firstCompletelyVisibleItemPosition =
                linearLayoutManager.findFirstCompletelyVisibleItemPosition()
            Timber.d(
                "firstVisibleItemPosition: $firstVisibleItemPosition," +
                        " lastVisibleItemPosition: $lastVisibleItemPosition," +
                        " firstCompletelyVisibleItemPosition: $firstCompletelyVisibleItemPosition"
            )
            // play the completely visible video
            if (firstCompletelyVisibleItemPosition >= 0) {
                checkPlayerAll(
                    startPosition = firstCompletelyVisibleItemPosition,
                    endPosition = lastVisibleItemPosition
                )
            } else {
                checkPlayerAll(
                    startPosition = firstVisibleItemPosition,
                    endPosition = lastVisibleItemPosition
                )
            }
        }

        // post detail list, notify that the list was scrolled
        if (viewModel.listType == PostLazyListState.DETAIL) {
            // Posted on every scroll state change, regardless of auto-play or idle state.
            EventBus.getDefault().post(PostListScrollEvent())
        }
    }

    private fun updateFocusPosition(focusedPosition: Int) {
        this.focusedPosition = focusedPosition
    }

    private fun onGiftIconClick(post: Post) {
        // A post from the current user shows a toast and opens no dialog.
        if (viewModel.isSelf(post.userId)) {
            ToastUtil.showToast("不能给自己打赏哦~")
            return
        }
        val dialog = PostGiftDialogFragment.newInstance(post.id)
        // Only type-four gifts are played; the host check reads the dialog's activity when the
        // gift is sent.
        dialog.setOnGiftSentListener { gift ->
            if (isTypeFourGift(gift)) {
                val giftId = gift.giftId
                if (dialog.activity is PostDetailActivity || dialog.activity is ProfileActivity) {
                    giftPlayCallback?.invoke(giftId)
                } else {
                    playTypeFourGift(giftId)
                }
            } else {
                Timber.d("skip play non mp4 gift: $gift")
            }
        }
        dialog.show(childFragmentManager, null)
    }

    /**
     * Pin and comment items are matched by position because their labels change with post state;
     * the management item is added only when the post has comments, so it and delete, whose
     * position it shifts, are matched by label. The last item only dismisses.
     */
    private fun onMoreIconClick(post: Post) {
        val management = "评论管理"
        val delete = "删除动态"

        val builder = SimpleBottomSheet.BottomListSheetBuilder(context).apply {
            addHeaderView(createHeaderView())
            addItem(if (post.isTop) "取消置顶" else "置顶展示")
            addItem(if (post.commentClosed) "开启评论" else "关停评论")
            if (post.comments.isNotEmpty()) {
                addItem(management)
            }
            addItem(delete)
            addItem("取消")
        }
        builder.setOnSheetItemClickListener { dialog, _, position, tag ->
            when {
                position == 0 -> updatePostIsTop(post)
                position == 1 -> updatePostAllowComment(post)
                tag == management -> {
                    CommentManagementActivity.start(requireContext(), post.id)
                }
                tag == delete -> {
                    showDeletePostDialog(post.id)
                }
            }
            dialog.dismiss()
        }.build().show()
    }

    private fun onOtherMoreIconClick(post: Post) {
        val reward = "赞赏动态"
        val report = "举报动态"

        val builder = SimpleBottomSheet.BottomListSheetBuilder(context).apply {
            // The reward item is added only when isAuthenticated is 0, which shifts the other
            // items' positions, so every choice is matched by label.
            if (viewModel.getUserInfo().isAuthenticated == 0) {
                addItem(reward)
            }
            addItem(report)
            addItem("取消")
        }
        builder.setOnSheetItemClickListener { dialog, _, _, tag ->
            when (tag) {
                reward -> {
                    onGiftIconClick(post)
                }
                report -> {
                    ReportPostActivity.start(requireContext(), post.id)
                }
            }
            dialog.dismiss()
        }.build().show()
    }

    private fun showDeletePostDialog(postId: Int) {
        // When the view model says to skip confirmation, deletion starts at once; a cancel in the
        // dialog is reported back to the view model.
        if (viewModel.shouldSkipDeleteConfirm()) {
            deletePost(postId)
        } else {
            val dialog = DeletePostConfirmDialog.newInstance()
            dialog.setOnConfirmClickListener {
                deletePost(postId)
            }
            dialog.setOnCancelClickListener {
                viewModel.onDeleteConfirmCanceled()
            }
            dialog.show(childFragmentManager, null)
        }
    }

    private fun deletePost(postId: Int) {
        // The row is removed only in the success callback.
        viewModel.deletePost(postId) {
            updateSuccessAfterDeletePost(postId)
        }
    }

    private fun updatePostAllowComment(post: Post) {
        // Sends the current commentClosed value, unlike updatePostIsTop, which sends the negated
        // flag; on success the local flag is flipped and the row rebinds if it is still listed.
        viewModel.updateAllowComment(post.id, post.commentClosed) {
            post.commentClosed = !post.commentClosed
            val position = postAdapter.postList.indexOfFirst { it.id == post.id }
            if (position != -1) {
                Timber.d("update post item success")
                postAdapter.notifyItemChanged(position)
            }
        }
    }

    private fun updatePostIsTop(post: Post) {
        // The post object is flipped on success even if it is no longer listed; SELF lists then
        // reload fully, other lists rebind the single row.
        viewModel.updateTop(post.id, !post.isTop) {
            post.isTop = !post.isTop
            val position = postAdapter.postList.indexOfFirst { it.id == post.id }
            if (position != -1) {
                if (viewModel.listType == PostLazyListState.SELF) {
                    refresh()
                } else {
                    postAdapter.notifyItemChanged(position)
                    Timber.d("update post item success")
                }
            }
        }
    }

    private fun playTypeFourGift(giftId: Int) {
        // Without a built path for this gift id nothing is played.
        val mp4Path = buildMp4Path(SpecialEffect.GIFT, giftId) ?: return
        // Created once per view, tied to the view lifecycle and attached to the root view, then
        // reused for later gifts.
        if (mp4View == null) {
            mp4View = MP4View(requireContext()).also {
                viewLifecycleOwner.lifecycle.addObserver(it)
                binding.root.addView(it)
            }
        }
        mp4View?.setVideoFromUrl(mp4Path)
    }

    /**
     * For ALL lists the empty view waits for the recommend list to load; other list types show a
     * fixed text view at once.
     */
    private fun showEmptyListView(showEmpty: Boolean) {
        binding.postList.visibility = if (showEmpty) View.GONE else View.VISIBLE
        binding.emptyLayout.visibility = if (showEmpty) View.VISIBLE else View.GONE
        if (showEmpty) {
            if (viewModel.listType == PostLazyListState.ALL) {
                viewModel.loadRecommendList()
            } else {
                showEmptyPostListView()
            }
        }
    }

    private fun showEmptyPostListView() {
        // Replaces the empty layout's content with a centred text with the heart drawable above
        // it, 12dp between them, 100dp from the top.
        binding.emptyLayout.apply {
            removeAllViews()
            addView(
                TextView(requireContext()).apply {
                    text = "暂无动态"
                    gravity = Gravity.CENTER
                    compoundDrawablePadding = SizeExt.dp2px(12)
                    setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.drawable.empty_heart_ic,
                        0,
                        0
                    )
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    ).apply {
                        topMargin = SizeExt.dp2px(100)
                        gravity = Gravity.CENTER_HORIZONTAL
                    }
                }
            )
        }
    }

    @SuppressLint("InflateParams")
    private fun showEmptyRecommendListView(recommendList: List<SearchUIModel>) {
        val emptyView = LayoutInflater.from(requireContext())
            .inflate(com.welvidor.natives.ivp.R.layout.layout_post_list_empty, null)
        val tvEmpty = emptyView.findViewById<TextView>(com.welvidor.natives.ivp.R.id.empty_text)
        val tvAction = emptyView.findViewById<TextView>(com.welvidor.natives.ivp.R.id.action)
        // Page type 0 sends the action to main tab 0; any other page type calls publishCallback.
        if (viewModel.getPageType() == 0) {
            tvEmpty.text = "关注主播，游历更多有趣生活！"
            tvAction.text = "去看看心仪的主播"
            tvAction.setThrottledClickListener {
                (activity as? IvpMainActivity)?.switchTab(0)
            }
        } else {
            tvEmpty.text = "还没有好友发布过精彩生活"
            tvAction.text = "我来发布"
            tvAction.setThrottledClickListener {
                publishCallback?.invoke()
            }
        }
        val recommendLayout =
            emptyView.findViewById<View>(com.welvidor.natives.ivp.R.id.recommend_layout)
        // An empty recommend list hides only the recommend section; the text and action still
        // show.
        if (recommendList.isEmpty()) {
            recommendLayout.visibility = View.GONE
        } else {
            recommendAdapter = SearchAdapter(recommendList)
            val layoutManager = GridLayoutManager(requireContext(), 2)
            // Two spans: Recommend items take one column and every other item the full width, so a
            // header followed by four Recommend items lays out as one full row then two rows of
            // two.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (recommendAdapter!!.data[position] is SearchUIModel.Recommend) {
                        1
                    } else {
                        2
                    }
                }

            }
            emptyView.findViewById<RecyclerView>(com.welvidor.natives.ivp.R.id.recommend_list).apply {
                adapter = recommendAdapter
                this.layoutManager = layoutManager
                addItemDecoration(
                    SearchGridItemDecoration(
                        spanCount = 2,
                    )
                )
            }
        }
        // Each call rebuilds the empty view, replacing any earlier one.
        binding.emptyLayout.apply {
            removeAllViews()
            addView(emptyView)
        }
    }

    /**
     * Replaced each time the recommend view is rebuilt; the span lookup reads it to size each grid
     * item.
     */
    private var recommendAdapter: SearchAdapter? = null

    /**
     * Header view for the own-post menu sheet, with its title text set.
     */
    @SuppressLint("InflateParams")
    private fun createHeaderView(): View {
        return layoutInflater.inflate(
            com.welvidor.natives.ivp.R.layout.item_bottom_sheet_post_header,
            null
        ).apply {
            findViewById<TextView>(com.welvidor.natives.ivp.R.id.bottom_sheet_title).text = "动态权限设置"
        }
    }

}
