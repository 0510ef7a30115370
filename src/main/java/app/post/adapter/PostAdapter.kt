/*
 * Feeds a RecyclerView with a mixed feed of four item kinds: posts, an official reward block, an
 * empty-state card and a recommendation footer. getItemViewType maps each FeedItem class to a
 * number, onCreateViewHolder builds the matching holder, and the two-argument onBindViewHolder
 * fills it. Lists are diffed through ListAdapter with PostDiffCallback, and hasPendingUpdate marks
 * the time between a submit and its commit. Attach and detach keep two sets of on-screen holders,
 * so stopPlayback and cancelAnimations can reach them. playingPosition and pausedPosition hold
 * playback state, which both the payload bind and the full bind read to update play buttons and
 * audio.
 */
package app.post.adapter

import app.bindings.PostViewUtils
import com.welvidor.natives.ivp.user.UserDao
import app.media3.PictureFileUtils.Companion.wrapPostComment
import app.contact.MultiItemAdapter
import app.dialog.MultiActionClickListener
import app.image2.ImageLoader
import app.image2.loadRoundedCornerWithSize
import com.welvidor.natives.ivp.profile.media.isAudio as isAudioMedia
import com.welvidor.natives.ivp.profile.media.isVideo as isVideoMedia
import app.playerpool.PlayerPool
import app.post.FeedItem
import app.post.OfficialRewardPostList
import app.post.PostDiffCallback
import app.post.PostEmptyViewModel
import app.post.PostItemActionListener
import app.post.PostRecommend
import app.post.PostStateHolder
import app.postcomment.CommentItemAdapter
import app.postcomment.PostCommentFragment
import app.reward.PostLazyListState
import app.search.GridSpacingDecoration
import app.search.SearchAdapter
import app.ui2.LogHolder
import app.ui2.dp
import app.ui2.DimensionUtil.dpInt
import com.welvidor.ivp.core.util.setVisible as setVisibleLayout
import com.welvidor.ivp.core.util.setVisible as setVisibleText
import app.ui2.CommonUtils.truncate
import com.welvidor.ivp.core.util.HitAreaHelper
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import com.solvirio.loopinglayout.library.LoopingLayoutManager
import com.solvirio.loopinglayout.library.addViewsAtAnchorEdge
import com.bumptech.glide.Glide
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.common.util.setOnSingleClickListener
import com.welvidor.natives.ivp.databinding.LayoutPostListEmptyBinding
import com.welvidor.natives.ivp.databinding.LayoutPostRecommendBinding
import com.welvidor.natives.ivp.post.Post
import com.welvidor.ivp.core.widget.OverlapItemDecoration as EdgeSpacingDecoration
import dialog.ItemSpacingDecoration
import kotlinx.coroutines.launch
import java.util.Timer

/**
 * listType decides which parts of a post row appear: the pin icon only for SELF, the follow button
 * only for OFFICIAL_REWARD, the comment fragment only for DETAIL, and the more button for every
 * type except OFFICIAL_REWARD. playerPool and videoEnabled are handed to each PostItemViewHolder
 * this adapter creates.
 */
class PostAdapter(
    val listType: PostLazyListState,
    val fragmentManager: FragmentManager,
    val playerPool: PlayerPool,
    val videoEnabled: Boolean
) : ListAdapter<FeedItem, RecyclerView.ViewHolder>(PostDiffCallback) {
    /**
     * Each bind reads this once and captures it in the row's click handlers, so a listener set
     * later reaches a row only after that row is bound again.
     */
    var listener: PostItemActionListener? = null
    var isActive: Boolean = false
    private val user = UserDao.getUser()
    /**
     * Its value is copied into each PostItemViewHolder when the holder is created, so later
     * changes do not reach holders that already exist.
     */
    var currentPosition: Int = -1
    /**
     * Adapter position of the post that is playing, or -1 for none; both bind paths compare it
     * with a row's position to decide whether the play button is hidden.
     */
    var playingPosition: Int = -1
    /**
     * The full bind reads this through holder.bindingAdapter: a post with pauseAudio set whose row
     * is at any other position has its audio playback cancelled.
     */
    var pausedPosition: Int = -1

    /**
     * Filled in onViewAttachedToWindow and emptied in onViewDetachedFromWindow, so it holds every
     * attached post holder, whether or not that post has a video.
     */
    val attachedVideoHolders = mutableSetOf<PostItemViewHolder>()
    /**
     * Kept the same way as attachedVideoHolders; stopPlayback uses it to reach each attached
     * reward block's inner adapter.
     */
    val attachedRewardHolders = mutableSetOf<RewardViewHolder>()

    /**
     * 取消 attached 的 ViewHolder 上的定时器和动画。
     */
    fun cancelAnimations() {
        // Only attached post holders are touched; reward holders in attachedRewardHolders keep
        // their animations.
        attachedVideoHolders.forEach { cancelAnimations(it) }
    }

    /**
     * Each handle is cancelled and then set to null, so a second call on the same holder does
     * nothing. Detach and recycle both call this, as does the public overload.
     */
    private fun cancelAnimations(vh: PostItemViewHolder) {
        vh.autoScrollTimer?.cancel()
        vh.autoScrollTimer = null
        vh.secondaryAnimation?.cancel()
        vh.secondaryAnimation = null
        vh.rewardAnimation?.cancel()
        vh.rewardAnimation = null
    }

    /**
     * 停止所有 attached ViewHolder 的视频播放和礼物列表播放。
     */
    fun stopPlayback() {
        // Each player is stopped and rewound to 0, so the next start plays from the beginning. The
        // play button comes back unless PostStateHolder.isFollowed() is true.
        for (vh in attachedVideoHolders) {
            LogHolder.logInfo()
            val player = vh.currentPlayer
            if (player != null) {
                player.stop()
                player.seekTo(0)
            }
            if (!PostStateHolder.isFollowed()) {
                vh.playVideoButton.isVisible = true
            }
        }
        // A reward holder's adapter stays null until that holder has been bound; the safe call
        // skips such holders.
        for (vh in attachedRewardHolders) {
            LogHolder.logInfo()
            vh.adapter?.stopPlayback()
        }
    }

    /**
     * True from a submitList until the new list is committed (its diff applied); autoplay waits
     * while it is set.
     */
    var hasPendingUpdate: Boolean = false

    /**
     * Goes through the two-argument overload so that hasPendingUpdate is set on both entry points.
     */
    override fun submitList(list: List<FeedItem>?) {
        submitList(list, null)
    }

    /**
     * The flag is set before diffing starts and is cleared inside ListAdapter's commit callback,
     * before the caller's own callback runs, so that callback already sees false.
     */
    override fun submitList(list: List<FeedItem>?, commitCallback: Runnable?) {
        hasPendingUpdate = true
        super.submitList(list) {
            hasPendingUpdate = false
            commitCallback?.run()
        }
    }

    /**
     * Counts every committed FeedItem, including empty-state and footer items, and does not count
     * the list that is still being diffed.
     */
    override fun getItemCount(): Int {
        return currentList.size
    }

    /**
     * Any other FeedItem type throws. The
     * numbers 0 to 3 must stay in step with the cases in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int =
        currentList[position].run {
            // For example, a list of [Post, OfficialRewardPostList, PostRecommend] gives types 0,
            // 1 and 3.
            when (this) {
                is Post -> 0
                is OfficialRewardPostList -> 1
                is PostEmptyViewModel -> 2
                is PostRecommend -> 3
                else -> throw IllegalArgumentException("unknown feed item $this")
            }
        }

    /**
     * Each type number from getItemViewType gets its own holder class, and the branch for the full
     * bind is then picked by holder class, not by view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The post holder is registered as the attach-state listener of its own itemView, so
            // it gets the view's attach and detach callbacks as well as the adapter's.
            0 -> PostItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_post, parent, false),
                playerPool, currentPosition, videoEnabled
            ).also { holder ->
                holder.itemView.addOnAttachStateChangeListener(holder)
            }

            1 -> RewardViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_official_reward_post_list, parent, false)
            )

            2 -> PostViewHolder(
                LayoutPostListEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            3 -> PostFooterViewHolder(
                LayoutPostRecommendBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            else -> throw IllegalArgumentException("unknown view type $viewType")
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payloads this is a full bind: super forwards to the two-argument
        // onBindViewHolder, which rebuilds the whole row.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        // Payloads are applied in order. A payload that matches no case, or that reaches a holder
        // other than a post holder, is ignored, and nothing else in the row changes.
        for (payload in payloads) {
            when (payload) {
                "PAYLOAD_VIDEO_PLAY_STATE" -> {
                    if (holder is PostItemViewHolder) {
                        // For example, with playingPosition 3, the row at 3 hides its play button
                        // and every other row that gets this payload shows it.
                        val isPlaying = position == playingPosition
                        holder.playVideoButton.isVisible = !isPlaying
                    }
                }

                "PAYLOAD_VIDEO_MUTE" -> {
                    if (holder is PostItemViewHolder) {
                        // Only the mute icon is refreshed; playback and the rest of the row are
                        // left alone.
                        holder.updateMuteIcon()
                    }
                }

                is VideoAutoPlayPayload -> {
                    if (holder is PostItemViewHolder) {
                        // enable = true hides the play button, and false shows it.
                        holder.playVideoButton.isVisible = !payload.enable
                    }
                }
            }
        }
    }

    /**
     * Branches on holder class and casts the item to the matching FeedItem type. This relies on
     * getItemViewType and onCreateViewHolder pairing each item class with its holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = currentList[position]
        if (holder is PostItemViewHolder) {
            val playVideoButton = holder.playVideoButton
            val soundButton = holder.soundButton
            val aigcTagLayout = holder.aigcTagLayout
            val commentSimplifiedLayout = holder.commentSimplifiedLayout
            val commentDetailLayout = holder.commentDetailLayout
            val highlightRewardLayout = holder.highlightRewardLayout
            val rewardDetailList = holder.rewardDetailList
            val liveAnim = holder.liveAnim
            // Safe because view type 0, which creates PostItemViewHolder, is returned only for Post.
            item as Post

            val pauseAudio = item.pauseAudio
            val mediaList = item.mediaList
            val commentList = item.commentList
            val actionState = item.userId
            val actionListener = listener
            // Compares the bind position, which is captured here, with playingPosition; the video
            // branch below uses it for the play button.
            val isPlayingPost = position == playingPosition
            val moreButton = holder.moreButton
            val timeText = holder.timeText
            val nicknameText = holder.nicknameText
            val videoLayout = holder.videoLayout
            val avatarView = holder.avatar
            val audioView = holder.audioView
            val singleImage = holder.singleImage
            val galleryList = holder.galleryList
            val authStatus = item.authStatus
            val commentNum = item.commentNum
            val rewardList = item.rewardList

            val postId = item.id
            LogHolder.logInfo()
            // Position and item are captured at bind time, so a row that moves without being
            // rebound reports its old position on click.
            holder.itemView.setOnClickListener(
                MultiActionClickListener(
                    position,
                    4,
                    holder,
                    actionListener,
                    item
                )
            )

            val circleLevel = item.circleLevel
            val bgUrl = circleLevel?.bgUrl
            // True only when circleLevel exists and has a non-empty bgUrl. This one flag drives
            // the avatar border, the header text colours and the visibility of levelBackground.
            val hasLevelBg = !bgUrl.isNullOrEmpty()

            avatarView.loadAvatar(
                item.avatarId,
                item.avatar
            )
            avatarView.setOnClickListener(
                PostAuthorClickListener(
                    holder,
                    item,
                    0
                )
            )

            // Both branches set every colour and the border, so a recycled row never keeps the
            // styling of the post it showed before.
            if (hasLevelBg) {
                avatarView.setBorder(6.dp().toFloat())
                nicknameText.setTextColor(Color.WHITE)
                timeText.setTextColor(Color.WHITE)
                moreButton.setColorFilter(Color.WHITE)
            } else {
                avatarView.setBorder(0f)
                nicknameText.setTextColor(Color.BLACK)
                timeText.setTextColor(Color.parseColor("#6D7278"))
                moreButton.clearColorFilter()
            }
            nicknameText.text = item.nickname
            PostViewUtils.loadCircleIcon(holder.levelIcon, circleLevel)

            // 审核状态：0=审核中；>0=已审核
            val inReviewText = holder.inReviewText
            // A negative authStatus hides both this text and reviewedLayout.
            inReviewText.isVisible = authStatus == 0

            val reviewedLayout = holder.reviewedLayout
            reviewedLayout.isVisible = authStatus > 0

            val pinIcon = holder.pinIcon
            pinIcon.isVisible = item.pin && listType == PostLazyListState.SELF

            moreButton.isVisible = listType != PostLazyListState.OFFICIAL_REWARD
            // Enlarges the touch target of the small more button by 20.
            HitAreaHelper.expandHitArea(moreButton, 20)
            moreButton.setOnClickListener(
                PostClickListener(
                    actionListener,
                    item,
                    1
                )
            )

            val followButton = holder.followButton
            followButton.isVisible = listType == PostLazyListState.OFFICIAL_REWARD
            // The icon follows item.followed at bind time; a click goes to onPostLike and does not
            // change the icon itself.
            followButton.setImageResource(if (item.followed) R.drawable.ic_post_followed else R.drawable.ic_post_follow)
            followButton.setOnSingleClickListener {
                actionListener?.onPostLike(item)
            }

            timeText.text = item.publishTime

            val levelBackground = holder.levelBackground
            levelBackground.isVisible = hasLevelBg
            if (hasLevelBg) {
                // Glide failures are caught and printed, so one bad background URL does not stop
                // the rest of the row from binding.
                try {
                    Glide.with(levelBackground).load(bgUrl).into(levelBackground)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            val isLive = item.isLive
            val liveLayout = holder.liveLayout
            liveLayout.isVisible = isLive

            if (isLive) {
                // A new five-colour left-to-right gradient is built on every bind of a live post.
                // Rows that are not live simply hide liveLayout.
                liveLayout.background = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                        Color.parseColor("#F82AA6"),
                        Color.parseColor("#900ECF"),
                        Color.parseColor("#5804D8"),
                        Color.parseColor("#0C89E8"),
                        Color.parseColor("#00C9D1")
                    )
                )
            }
            liveLayout.setOnClickListener(
                PostAuthorClickListener(
                    holder,
                    item,
                    1
                )
            )
            if (isLive) {
                // The frame animation is started only for live posts; the background of liveAnim
                // is not reset for other posts.
                liveAnim.setBackgroundResource(R.drawable.profile_live)
                (liveAnim.background as AnimationDrawable).start()
            }

            // 详情页展示打赏跑马灯
            val showDetailReward = listType == PostLazyListState.DETAIL && rewardList.isNotEmpty()
            // Everything is reset before the reward marquee can restart: the old timer, any
            // pending handler messages and the index. Without this, a recycled holder would keep
            // scrolling rewards from the post it showed before.
            rewardDetailList.isVisible = showDetailReward
            holder.autoScrollTimer?.cancel()
            holder.autoScrollTimer = null
            holder.handler.removeCallbacksAndMessages(null)
            holder.rewardIndex = 0
            if (showDetailReward) {
                // This is the MultiItemAdapter from app.live.ui, a different class from the
                // imported MultiItemAdapter used for reward avatars below.
                val rewardAdapter = app.live.ui.MultiItemAdapter(
                    rewardList,
                    2
                )
                val rewardCount = rewardList.size

                val layoutManager =
                    LoopingLayoutManager(holder.itemView.context).apply {
                        // The looping layout manager lets the marquee wrap from the last reward
                        // back to the first.
                        smoothScrollDirectionDecider = ::addViewsAtAnchorEdge
                    }
                rewardDetailList.setHasFixedSize(true)
                rewardDetailList.layoutManager = layoutManager
                rewardDetailList.adapter = rewardAdapter

                // 启动定时滚动（每 3 秒）
                // A single reward has nothing to scroll to, so a timer is only scheduled for two
                // or more. It first fires after 3000 ms and then every 3000 ms.
                if (rewardCount > 1) {
                    val task = RewardListLambda(holder, rewardCount, 1)
                    // The Timer is kept in the holder, so cancelAnimations, detach, recycle and
                    // the next bind can all stop it.
                    holder.autoScrollTimer = Timer().also { timer ->
                        timer.schedule(
                            PostDelayTask(holder, task),
                            3000, 3000
                        )
                    }
                }
            }

            holder.rewardLayout.setOnClickListener(
                PostClickListener(
                    actionListener,
                    item,
                    2
                )
            )

            val emptyRewardText = holder.emptyRewardText
            // Exactly one of the empty-reward text and the avatar strip is visible for any post.
            emptyRewardText.isVisible = rewardList.isEmpty()

            val rewardView = holder.rewardList
            rewardView.isVisible = rewardList.isNotEmpty()
            rewardView.setHasFixedSize(true)
            // The holder is reused, so the decoration is added only once; its negative 9 dp value
            // is passed as it stands.
            if (rewardView.itemDecorationCount == 0) {
                rewardView.addItemDecoration(
                    EdgeSpacingDecoration(
                        -dpInt(9),
                        true
                    )
                )
            }
            val rewardAvatarList = rewardList.map { it.avatar }
            // At most six avatars are shown: 10 rewards give the first 6, and 4 rewards give all
            // 4. minOf keeps subList inside the list.
            rewardView.adapter = MultiItemAdapter(
                rewardAvatarList.subList(0, minOf(6, rewardList.size)),
                5
            )

            val rewardText = holder.rewardText
            rewardText.isVisible = rewardList.isNotEmpty()

            val highlightReward = item.highlightReward
            highlightRewardLayout.setVisibleLayout(highlightReward != null)
            if (highlightReward != null) {
                highlightRewardLayout.setBackgroundColor(highlightReward.bgColor)
                ImageLoader.load(
                    holder.highlightRewardAvatar,
                    highlightReward.avatar
                )
                // The text is built as the nickname cut by truncate(6, ...) in red, followed by
                // the reward text; the red span covers only the nickname's range.
                val content = SpannableStringBuilder()
                val span = ForegroundColorSpan(Color.RED)
                val startIndex = content.length
                content.append(
                    truncate(6, highlightReward.nickname)
                )
                // With SPAN_INCLUSIVE_EXCLUSIVE, the text appended after the nickname does not
                // take on the red colour.
                content.setSpan(
                    span,
                    startIndex,
                    content.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                content.append(
                    "打赏了：" + highlightReward.giftName + "x" + highlightReward.giftNum
                )
                // An immutable SpannedString copy is set instead of the builder.
                holder.highlightRewardContent.text = SpannedString(content)
            }
            PostViewUtils.formatLikes(holder.likeText, item, false, actionListener)
            PostViewUtils.formatComments(holder.commentText, item, actionListener)
            // Based on commentNum from the server, not on how many comments commentList actually
            // holds.
            val hasComment = commentNum > 0
            holder.commentDivider.isVisible = hasComment
            // In the detail list, comments come from a PostCommentFragment inside
            // comment_fragment_container, found by its canonical class name as a tag. If none
            // exists, one is added with post_id, userId and post_type arguments. If one exists,
            // its view model is reset and refetches.
            if (listType == PostLazyListState.DETAIL) {
                commentDetailLayout.isVisible = hasComment
                commentSimplifiedLayout.isVisible = false
                holder.commentCountText.text = "用户评论（$commentNum）"
                val tag = PostCommentFragment::class.java.canonicalName
                val fragment = fragmentManager.findFragmentByTag(tag) as? PostCommentFragment

                if (fragment == null) {
                    LogHolder.logInfo()
                    val newFragment = PostCommentFragment().apply {
                        val bundle = Bundle()
                        bundle.putInt("post_id", postId)
                        bundle.putInt("userId", actionState)
                        bundle.putSerializable("post_type", this@PostAdapter.listType)
                        this.arguments = bundle
                    }
                    // allowStateLoss keeps the commit from throwing after state has been saved.
                    // The commit runs asynchronously, so findFragmentByTag can miss the fragment
                    // if a second bind happens before the commit runs.
                    fragmentManager.commit(allowStateLoss = true) {
                        add(R.id.comment_fragment_container, newFragment, tag)
                    }
                } else {
                    LogHolder.logInfo()
                    val viewModel = fragment.viewModel
                    // Paging and both caches are reset before the fetch is launched, so every
                    // rebind of the detail row loads comments again from page 1.
                    viewModel.page = 1
                    viewModel.cachedComments.clear()
                    viewModel.comments.value?.clear()
                    viewModel.viewModelScope.launch {
                        viewModel.fetchComments()
                    }
                }
            } else {
                // Outside the detail list, a short inline list is shown, and commentDetailLayout
                // is always hidden.
                commentSimplifiedLayout.isVisible = hasComment
                commentDetailLayout.isVisible = false
                val commentView = holder.commentList
                commentView.isVisible = hasComment
                commentView.setItemAnimator(null)
                commentView.setHasFixedSize(true)

                // When there are no comments, the old adapter is left in place but the list is
                // hidden.
                if (hasComment) {
                    commentView.adapter =
                        CommentItemAdapter {
                            actionListener?.onPostFavorite(item, false)
                        }.apply {
                            submitList(
                                commentList.map {
                                    // Each comment is wrapped together with item.userId, here
                                    // named actionState.
                                    wrapPostComment(actionState, it)
                                }
                            )
                        }
                }

                val moreComment = holder.moreCommentText
                // For example, 3 loaded comments with commentNum 10 make the link visible with the
                // text 共计10条评论>.
                moreComment.isVisible = hasComment && commentList.size < commentNum
                moreComment.text = "共计$commentNum" + "条评论>"
            }

            PostViewUtils.appendPostContent(holder.contentText, item)

            // The AIGC tag and the pending media item are cleared first, so only the single-media
            // branches below can set them, and a recycled row cannot inherit them.
            aigcTagLayout.isVisible = false
            holder.pendingAttachAction = null
            // Audio entries are left out here; the first audio entry is bound to audioView further
            // down.
            val multimedia = mediaList.filterNot {
                it.isAudioMedia()
            }
            val mediaSize = multimedia.size
            // Zero visual media hide all three views, two or more use the grid, and exactly one
            // shows either a video or a single image.
            if (multimedia.isEmpty()) {
                galleryList.isVisible = false
                singleImage.isVisible = false
                videoLayout.isVisible = false
            } else if (mediaSize > 1) {
                galleryList.isVisible = true
                singleImage.isVisible = false
                videoLayout.isVisible = false

                // A 6-span grid, in which ImageGridSpanSizeLookup decides how wide each cell is
                // from the media count.
                val layoutManager =
                    GridLayoutManager(galleryList.context, 6)
                layoutManager.spanSizeLookup =
                    ImageGridSpanSizeLookup(
                        mediaSize
                    )

                val imageAdapter =
                    ImageGridAdapter(ArrayList(multimedia.map { it.accessUrl }))
                galleryList.layoutManager = layoutManager
                galleryList.adapter = imageAdapter

                // Existing decorations are removed before the 6 dp spacing is added, so rebinding
                // does not stack spacing.
                val itemDecorationCount = galleryList.itemDecorationCount
                for (i in 0 until itemDecorationCount) {
                    galleryList.removeItemDecorationAt(i)
                }
                galleryList.addItemDecoration(
                    SpacingDecoration(
                        dpInt(
                            6
                        )
                    )
                )
            } else {
                galleryList.isVisible = false

                val media = multimedia.first()
                if (media.isVideoMedia()) {
                    // The video is only stored on the holder as a MediaItem; it is not played
                    // here.
                    holder.pendingAttachAction = MediaItem.fromUri(Uri.parse(media.accessUrl))

                    singleImage.isVisible = false
                    videoLayout.isVisible = true
                    // When the holder's autoPlay value equals this position, the holder is marked
                    // as in the viewport.
                    if (holder.autoPlay == position) {
                        holder.inViewport = true
                        LogHolder.logInfo()
                    }
                    // When PostStateHolder.isFollowed() is true, the play button stays hidden;
                    // otherwise it is hidden only for the post that is playing.
                    if (PostStateHolder.isFollowed()) {
                        playVideoButton.isVisible = false
                    } else {
                        playVideoButton.isVisible = !isPlayingPost
                    }

                    playVideoButton.setOnSingleClickListener {
                        // The position is captured at bind time and passed on together with the
                        // holder.
                        app.love.CallbackDispatcher(position, holder, 16).invoke(null)
                    }

                    holder.updateMuteIcon()
                    HitAreaHelper.expandHitArea(soundButton, 20)
                    soundButton.setOnSingleClickListener {
                        // Sound clicks get playerPool and the listener, but not this post.
                        ViewActionLambda(0, playerPool, actionListener).invoke(null)
                    }

                    // The mute hint shows only when the autoplay setting is on and this holder is
                    // not autoplaying yet.
                    holder.muteHint.isVisible =
                        !holder.isAutoPlaying && PostStateHolder.isAutoPlay()
                } else {
                    singleImage.isVisible = true
                    videoLayout.isVisible = false
                    val url = media.accessUrl

                    // The tag is shown only for a single image whose URL contains that marker
                    // substring.
                    aigcTagLayout.isVisible = !url.isNullOrEmpty() && url.contains("imiaigc")

                    singleImage.loadRoundedCornerWithSize(url, dpInt(10))

                    singleImage.setOnSingleClickListener {
                        ViewActionLambda(1, holder, url).invoke(null)
                    }
                }
            }

            // The callback is replaced on every bind, so it always reports the latest bind
            // position.
            audioView.onPlaying = { playing ->
                androidx.compose.runtime.IndexedCallback(position, holder, actionListener, 8).invoke(playing)
            }
            LogHolder.logInfo()
            // This compares bindingAdapterPosition, the holder's current position, with
            // pausedPosition, not the position parameter of this bind.
            val pausedAudioPosition = (holder.bindingAdapter as PostAdapter).pausedPosition
            // For example, with pausedPosition 2 and pauseAudio true, the row at 5 cancels its
            // audio while the row at 2 keeps playing.
            if (pauseAudio && holder.bindingAdapterPosition != pausedAudioPosition) {
                audioView.cancelPlayback()
            }
            // Only the first audio entry is used. Its duration is multiplied by 1000 as a Long, so
            // 15 becomes 15000.
            val audio = mediaList.find {
                it.isAudioMedia()
            }
            LogHolder.logInfo()
            if (audio != null) {
                audioView.isVisible = true
                audioView.bindAudio(audio.duration * 1000L, audio.accessUrl)
            } else {
                audioView.isVisible = false
            }
        } else if (holder is RewardViewHolder) {
            // The reward block gets a new RewardAdapter on every bind, stored in holder.adapter so
            // stopPlayback can reach it.
            item as OfficialRewardPostList
            val actionListener = listener
            val navView = holder.navView
            HitAreaHelper.expandHitArea(navView, 20)
            navView.setOnSingleClickListener {
                app.profile2.NavigationLambda(navView.context, 4).invoke()
            }

            val rewardList = holder.rewardList
            // The spacing decoration is added only once per holder, using the
            // official_post_item_space dimension.
            if (rewardList.itemDecorationCount == 0) {
                rewardList.addItemDecoration(
                    ItemSpacingDecoration(
                        rewardList.resources.getDimensionPixelSize(R.dimen.official_post_item_space)
                    )
                )
            }

            @Suppress("UNCHECKED_CAST")
            val list = item.list as ArrayList<Post>
            val rewardAdapter = RewardAdapter(
                list,
                playerPool
            ).apply {
                // The listener is copied at bind time, like the post rows' listener.
                listener = actionListener
            }
            holder.adapter = rewardAdapter
            rewardList.adapter = rewardAdapter
            // Old scroll listeners are removed first, so rebinding leaves exactly one
            // RewardScrollListener on the list.
            rewardList.clearOnScrollListeners()
            rewardList.addOnScrollListener(
                RewardScrollListener(
                    holder,
                    actionListener
                )
            )
        } else if (holder is PostViewHolder) {
            item as PostEmptyViewModel
            val actionListener = listener
            val binding = holder.binding
            // With no follows, the card shows a prompt and hides the action. Otherwise the action
            // is shown and styled by showInvite.
            if (item.followNum == 0) {
                binding.emptyText.text = "轻点关注，解锁更多精彩动态"
                binding.action.setVisibleText(false)
            } else {
                binding.emptyText.text = "你关注的主播还未发布精彩生活"

                binding.action.setVisibleText(true)
                val showInvite = item.showInvite
                val textColor = if (showInvite) "#F83B8C" else "#6D7278"
                val bgColor = if (showInvite) "#FEF1FB" else "#F3F3F3"

                binding.action.setBackgroundColor(Color.parseColor(bgColor))
                binding.action.setTextColor(Color.parseColor(textColor))

                val buttonText = if (showInvite) "邀请主播发布动态" else "已邀请主播发动态"
                binding.action.text = buttonText
                // The click is cleared when there is no invite to send, so a recycled button does
                // not keep the old handler.
                if (showInvite) {
                    binding.action.setOnSingleClickListener {
                        actionListener?.onPostDismiss()
                    }
                } else {
                    binding.action.setOnClickListener(null)
                }
            }

        } else if (holder is PostFooterViewHolder) {
            // The footer gets a new SearchAdapter and a 2-column grid on every bind;
            // FeedSpanSizeLookup reads that adapter to size the cells.
            item as PostRecommend
            @Suppress("UNCHECKED_CAST")
            val recommendList = item.list as List<app.search.SearchListItem>

            val binding = holder.binding
            val recommendView = binding.recommendList
            val adapter = SearchAdapter(recommendList)
            val layoutManager =
                GridLayoutManager(recommendView.context, 2)
            layoutManager.spanSizeLookup =
                FeedSpanSizeLookup(adapter)
            recommendView.adapter = adapter
            recommendView.layoutManager = layoutManager
            // The spacing decoration is added only once, however often the footer is rebound.
            if (recommendView.itemDecorationCount == 0) {
                recommendView.addItemDecoration(
                    GridSpacingDecoration(dpInt(6))
                )
            }
        }
    }

    /**
     * Only post and reward holders are tracked; empty-state and footer holders are ignored.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is PostItemViewHolder) {
            attachedVideoHolders.add(holder)
            LogHolder.logInfo()
        } else if (holder is RewardViewHolder) {
            attachedRewardHolders.add(holder)
        }
    }

    /**
     * Detaching removes the holder from its set and, for posts, stops its timer and animations, so
     * rows scrolled off screen do not keep ticking.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is PostItemViewHolder) {
            attachedVideoHolders.remove(holder)
            LogHolder.logInfo()
            cancelAnimations(holder)
        } else if (holder is RewardViewHolder) {
            attachedRewardHolders.remove(holder)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Runs for every view type, but only a recycled video holder has its own timers and
        // animations cancelled.
        if (holder is PostItemViewHolder) {
            cancelAnimations(holder)
        }
    }
}
