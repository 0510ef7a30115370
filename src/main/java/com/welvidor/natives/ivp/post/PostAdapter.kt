/*
 * Shows a feed of Post objects as rows. Each row is built from the item_post layout. PostAdapter
 * owns the mutable postList and a cached current user. For each position it passes the post, the
 * list mode, the PostListener, the FragmentManager and the user into PostViewHolder.bind, which
 * sets up every view of the row. User actions go back out through the listener set with
 * setPostListener. The list mode picks between a detail layout, with an embedded comment fragment
 * and a rotating reward list, and a compact layout with a comment preview. Each holder keeps its
 * own timer, handler and rotation index, and bind resets all three because holders are recycled.
 */
package com.welvidor.natives.ivp.post

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import carbon.widget.LinearLayout
import com.solvirio.loopinglayout.library.LoopingLayoutManager
import com.welvidor.ivp.core.data.User
import com.welvidor.ivp.core.util.HitAreaHelper
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.ToastUtil
import app.ui2.dp
import com.welvidor.ivp.core.util.setLeftDrawable
import com.welvidor.ivp.core.util.setRightDrawable
import com.welvidor.ivp.core.widget.OverlapItemDecoration
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.util.NavUtil
import com.welvidor.natives.ivp.common.util.UserLevelUtils
import com.welvidor.natives.ivp.common.util.runIfNotFastClick
import com.welvidor.natives.ivp.common.widget.AudioView
import com.welvidor.natives.ivp.post.comment.PostCommentFragment
import com.welvidor.natives.ivp.post.comment.SimplifiedPostCommentAdapter
import com.welvidor.natives.ivp.post.comment.toPostComment
import app.reward.PostLazyListState
import com.welvidor.natives.ivp.post.reward.RenteTroAvatarAdapter
import com.welvidor.natives.ivp.post.reward.RenteTroDetailAdapter
import com.welvidor.natives.ivp.profile.ProfileActivity
import com.welvidor.natives.ivp.profile.gallery.toGalleryUiModel
import com.welvidor.natives.ivp.profile.media.MediaAdapter
import com.welvidor.natives.ivp.profile.media.isAudio
import com.welvidor.natives.ivp.profile.media.isVideo
import com.welvidor.natives.ivp.specialeffect.WelnoVoView
import com.welvidor.natives.ivp.user.UserDao
import java.util.Timer
import java.util.TimerTask
import kotlin.math.min

/**
 * The list mode, the fragment manager and the listener are shared by every row. postList is public
 * and is indexed directly by position.
 */
class PostAdapter(
    private val listType: PostLazyListState,
    val postList: ArrayList<Post> = arrayListOf(),
    private val fm: FragmentManager
) : RecyclerView.Adapter<PostAdapter.PostViewHolder>() {

    /**
     * Read once when the adapter is built. Rows only see a newer user after refreshCurrentUser and
     * a rebind.
     */
    private var currentUser = UserDao.getUser()
    private var listener: PostListener? = null

    @SuppressLint("NotifyDataSetChanged")
    fun add(data: List<Post>?) {
        if (data != null && data.isNotEmpty()) {
            postList.addAll(data)
            notifyDataSetChanged()
        }
    }

    /**
     * Removes every post from postList without calling any notify method.
     */
    fun clear() {
        postList.clear()
    }

    override fun getItemCount(): Int {
        return postList.size
    }

    fun setPostListener(listener: PostListener) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: PostViewHolder, position: Int) {
        // The same position is later reported back through onAudioPlaying, so it must match the
        // index in postList.
        holder.bind(position, postList[position], listType, listener, fm, currentUser)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostViewHolder {
        return PostViewHolder.create(parent)
    }

    /**
     * Caches the row's views. The handler, timer and autoScrollPosition survive across rebinds of
     * a recycled holder.
     */
    class PostViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val avatarView: WelnoVoView = itemView.findViewById(R.id.item_post_avatar)
        private val nicknameText: TextView = itemView.findViewById(R.id.item_post_nickname)
        private val richLevelIcon: ImageView = itemView.findViewById(R.id.rich_level)
        private val vipLevelIcon: ImageView = itemView.findViewById(R.id.vip_level)
        private val timeText: TextView = itemView.findViewById(R.id.item_post_time)
        private val inReviewText: TextView = itemView.findViewById(R.id.in_review)
        private val reviewedLayout: ConstraintLayout = itemView.findViewById(R.id.reviewed_layout)
        private val pinIcon: ImageView = itemView.findViewById(R.id.item_post_pin)
        private val moreIcon: ImageView = itemView.findViewById(R.id.item_post_more)
        private val liveLayout: LinearLayout = itemView.findViewById(R.id.live_layout)
        private val liveAnimIcon: ImageView = itemView.findViewById(R.id.live_anim)
        private val videoText: TextView = itemView.findViewById(R.id.item_post_text)
        val mediaListView: RecyclerView = itemView.findViewById(R.id.item_post_gallery_list)
        private val audioView: AudioView = itemView.findViewById(R.id.audioView)
        private val rewardDetailList: RecyclerView = itemView.findViewById(R.id.reward_detail_list)
        private val rewardLayout: ConstraintLayout = itemView.findViewById(R.id.reward_layout)
        private val rewardEmptyText: TextView = itemView.findViewById(R.id.empty_reward_text)
        private val rewardList: RecyclerView = itemView.findViewById(R.id.reward_list)
        private val rewardText: TextView = itemView.findViewById(R.id.reward_text)
        private val likeText: TextView = itemView.findViewById(R.id.item_post_like)
        private val commentText: TextView = itemView.findViewById(R.id.item_post_comment)
        private val postCommentDivider: View = itemView.findViewById(R.id.comment_divider)
        private val simplifiedPostCommentLayout: ConstraintLayout =
            itemView.findViewById(R.id.comment_simplified_layout)
        private val simplifiedPostCommentList: RecyclerView = itemView.findViewById(R.id.comment_list)
        private val moreCommentText: TextView = itemView.findViewById(R.id.more_comment)
        private val postCommentLayout: ConstraintLayout = itemView.findViewById(R.id.comment_detail_layout)
        private val postCommentCount: TextView = itemView.findViewById(R.id.comment_count)

        /**
         * Bound to the main looper, so the timer's work, which starts on a background thread,
         * touches views only on the UI thread.
         */
        private val handler = Handler(Looper.getMainLooper())
        /**
         * Not null only while a reward rotation is scheduled for the current binding.
         */
        private var autoScrollTimer: Timer? = null
        /**
         * Index of the reward currently scrolled into view in rewardDetailList.
         */
        private var autoScrollPosition = 0

        @SuppressLint("SetTextI18n")
        fun bind(
            position: Int,
            item: Post,
            listType: PostLazyListState,
            listener: PostListener?,
            fm: FragmentManager,
            user: User
        ) {
            Timber.k("$position $this, model avatarId: ${item.avatarId}")

            // A tap anywhere on the row opens the post with the comment flag set to false.
            itemView.setOnClickListener {
                Timber.k("item click: $position")
                notifyPostClick(listener, item)
            }
            avatarView.loadAvatar(item.avatarId, item.avatar)
            avatarView.setOnClickListener {
                // A host's avatar enters the room keyed by their uid. Any other author's avatar
                // opens their profile.
                if (item.isHost) {
                    onUserClick(avatarView, item.uid)
                } else {
                    ProfileActivity.navTo(
                        context = avatarView.context,
                        uid = item.uid,
                    )
                }
            }
            nicknameText.text = item.nickname
            // Hosts show their host level icon. Everyone else shows their rich level icon.
            richLevelIcon.setImageResource(
                (if (item.isHost) {
                    UserLevelUtils.getHostLevelIcon(item.hostLevel)
                } else {
                    UserLevelUtils.getRichLevelIcon(item.richLevel)
                })
            )
            vipLevelIcon.setImageResource(UserLevelUtils.getVipLevelIcon(item.vipLevel))
            // reviewStatus 0 shows the in-review label and a positive value shows the reviewed
            // layout. A negative value shows neither.
            inReviewText.visibility = if (item.reviewStatus == 0) View.VISIBLE else View.GONE
            reviewedLayout.visibility = if (item.reviewStatus > 0) View.VISIBLE else View.GONE
            // The pin marker appears only in the SELF list, even when other lists receive pinned
            // posts.
            pinIcon.visibility = if (item.pin && listType == PostLazyListState.SELF) View.VISIBLE else View.GONE
            HitAreaHelper.expandHitArea(moreIcon)
            moreIcon.setOnClickListener {
                // runIfNotFastClick drops rapid repeated taps before onMoreClick is called.
                it.runIfNotFastClick {
                    listener?.onMoreClick(it, item)
                }
            }
            timeText.text = item.time
            val isLive = item.isLive
            liveLayout.visibility = if (isLive) View.VISIBLE else View.GONE
            if (isLive) {
                // A new five-stop left-to-right gradient is built on each bind of a live post.
                val colors = intArrayOf(
                    Color.parseColor("#F82AA6"),
                    Color.parseColor("#900ECF"),
                    Color.parseColor("#5804D8"),
                    Color.parseColor("#0C89E8"),
                    Color.parseColor("#00C9D1")
                )
                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                liveLayout.background = gradientDrawable
            }
            // The listener is set even when the layout is hidden. Tapping a live badge enters the
            // author's room.
            liveLayout.setOnClickListener { onUserClick(it, item.uid) }
            if (isLive) {
                // The background must be set before the cast, because the cast expects
                // profile_live to inflate as an AnimationDrawable.
                liveAnimIcon.setBackgroundResource(R.drawable.profile_live)
                (liveAnimIcon.background as AnimationDrawable).start()
            }
            // A visitor here means the current user's isAuthenticated is 0 and the post's author
            // is a host. This one flag gates both reward sections.
            val isVisitor = user.isAuthenticated == 0 && item.isHost
            // The rotating reward list needs all three conditions: the DETAIL mode, a visitor, and
            // at least one reward.
            val showRewardDetail = listType == PostLazyListState.DETAIL && isVisitor && item.rewardList.isNotEmpty()
            rewardDetailList.visibility = if (showRewardDetail) View.VISIBLE else View.GONE
            // Any rotation left from a previous binding is stopped first. Otherwise a recycled
            // holder would keep scrolling another post's rewards.
            autoScrollTimer?.cancel()
            autoScrollTimer = null

            // Clears ticks already posted by the old timer, so none of them scrolls after the
            // rebind. autoScrollPosition restarts at the first reward.
            handler.removeCallbacksAndMessages(null)
            autoScrollPosition = 0
            if (showRewardDetail) {
                val adapter = RenteTroDetailAdapter(item.rewardList)
                val size = item.rewardList.size
                // The looping manager is vertical and is told to always move toward higher
                // indices.
                val layoutManager = LoopingLayoutManager(
                    /* context = */itemView.context,
                    /* orientation = */RecyclerView.VERTICAL,
                    /* reverseLayout = */false
                ).apply {
                    // Always scroll towards the next reward
                    e3 { _, _, _ -> LoopingLayoutManager.TOWARDS_HIGHER_INDICES }
                }

                rewardDetailList.setHasFixedSize(true)
                rewardDetailList.layoutManager = layoutManager
                rewardDetailList.adapter = adapter

                // With only one reward there is nothing to rotate, so no timer is created.
                if (size > 1) {
                    // The first tick fires after 3000 ms and then every 3000 ms. Each tick is
                    // posted to the main handler.
                    autoScrollTimer = Timer().apply {
                        schedule(
                            object : TimerTask() {
                                override fun run() {
                                    handler.post {
                                        // Wraps around to 0 after the last reward. For example,
                                        // with 3 rewards the ticks give 1, 2, 0, 1 and so on.
                                        val newPosition = if (autoScrollPosition < size - 1) ++autoScrollPosition else 0
                                        // The fade-out runs for 600 ms. The scroll happens in its
                                        // end callback, followed by a fade-in, so the whole change
                                        // fits inside one 3000 ms period.
                                        startFadeOutAnimator(rewardDetailList) {
                                            rewardDetailList.h2(newPosition)
                                        }
                                        // Stored right away, before the animation ends, so the
                                        // next tick counts from the new index.
                                        autoScrollPosition = newPosition
                                    }
                                }
                            },
                            /* delay = */3000,
                            /* period = */3000
                        )
                    }
                }
            }
            // Visitors always see the reward summary, even when it is empty. Tapping it reports
            // the post through onRewardClick.
            rewardLayout.visibility = if (isVisitor) View.VISIBLE else View.GONE
            rewardLayout.setOnClickListener { listener?.onRewardClick(item) }
            rewardEmptyText.visibility = if (item.rewardList.isEmpty()) View.VISIBLE else View.GONE
            rewardList.visibility = if (item.rewardList.isNotEmpty()) View.VISIBLE else View.GONE
            rewardList.setHasFixedSize(true)
            // Added only once per holder. Adding it on every rebind would stack the -9.dp overlap
            // again and again.
            if (rewardList.itemDecorationCount == 0) {
                rewardList.addItemDecoration(OverlapItemDecoration(-9.dp, true))
            }
            // Shows at most 6 avatars. For example, 10 rewards show the first 6, and 4 rewards
            // show all 4.
            rewardList.adapter =
                RenteTroAvatarAdapter(
                    item.rewardList.map { it.avatar }.subList(0, min(6, item.rewardList.size))
                )
            rewardText.visibility = if (item.rewardList.isNotEmpty()) View.VISIBLE else View.GONE
            val isLiked = item.isLiked
            // A zero count is checked first. It shows the plain label with the left icon even if
            // isLiked is true. Other counts show the number with a liked or unliked right icon.
            likeText.text = when {
                item.likeCount == 0 -> {
                    likeText.setLeftDrawable(R.drawable.post_like_ic, 20)
                    "赞"
                }
                isLiked -> {
                    likeText.setRightDrawable(R.drawable.post_liked_ic, 20)
                    item.likeCount.toString()
                }
                else -> {
                    likeText.setRightDrawable(R.drawable.post_like_ic, 20)
                    item.likeCount.toString()
                }
            }
            // Once a post is liked the tap does nothing, so this row can't remove a like.
            if (isLiked) {
                likeText.setOnClickListener(null)
            } else {
                likeText.setOnClickListener {
                    listener?.onLikeClick(item.postId)
                }
            }
            commentText.setRightDrawable(R.drawable.post_comment_ic, 20)
            commentText.text = if (item.commentCount == 0) "评论" else item.commentCount.toString()
            // Restricted posts only show a toast. Otherwise the post opens with the comment flag
            // set to true.
            commentText.setOnClickListener {
                if (item.isCommentRestricted) {
                    ToastUtil.showShortIfNotEmpty("该动态已被限制评论")
                } else {
                    listener?.onPostClick(item, true)
                }
            }

            // Based on commentCount, not on commentList. A positive count with an empty preview
            // list still shows the comment areas.
            val hasComments = item.commentCount > 0
            postCommentDivider.visibility = if (hasComments) View.VISIBLE else View.GONE
            // The detail mode embeds the full comment fragment and hides the compact preview.
            if (listType == PostLazyListState.DETAIL) {
                postCommentLayout.visibility = if (hasComments) View.VISIBLE else View.GONE
                simplifiedPostCommentLayout.visibility = View.GONE
                postCommentCount.text = "用户评论（${item.commentCount}）"
                // The tag is the fragment's class name. This means at most one comment fragment is
                // looked up per fragment manager, no matter which row binds.
                val tag = PostCommentFragment::class.java.canonicalName

                (fm.findFragmentByTag(tag) as? PostCommentFragment).let {
                    // With no fragment under the tag, a new PostCommentFragment for this post,
                    // author and mode is built. It is passed into the transaction together with
                    // the container id and the tag.
                    if (it == null) {
                        Timber.k("add comment fragment")
                        fm.beginTransaction().D(
                            R.id.comment_fragment_container,
                            PostCommentFragment.instance(
                                postId = item.postId,
                                authorId = item.uid,
                                postType = listType
                            ),
                            tag
                        ).r()
                    } else {
                        // An existing fragment is kept. Only refreshComments is called, and no
                        // postId is passed to it.
                        Timber.k("comment fragment refresh")
                        it.refreshComments()
                    }
                }
            } else {
                // The compact mode shows a preview of the first comments and hides the detail
                // layout.
                simplifiedPostCommentLayout.visibility =
                    if (hasComments) View.VISIBLE else View.GONE
                postCommentLayout.visibility = View.GONE
                simplifiedPostCommentList.visibility = if (hasComments) View.VISIBLE else View.GONE
                // The item animator is turned off so the preview doesn't animate when it is
                // replaced on rebind.
                simplifiedPostCommentList.itemAnimator = null
                simplifiedPostCommentList.setHasFixedSize(true)
                if (hasComments) {
                    // A new adapter is built on each bind. Tapping through from the preview
                    // behaves like tapping the row.
                    val adapter = SimplifiedPostCommentAdapter(
                        showReplyBg = true,
                        toDetailAction = { notifyPostClick(listener, item) }
                    ).apply {
                        submitList(
                            item.commentList.map { it.toPostComment(authorUid = item.uid) }
                        )
                    }
                    simplifiedPostCommentList.adapter = adapter
                }

                // Shown only when the preview holds fewer comments than the total. For example, 2
                // loaded out of 5 shows "共计5条评论>".
                moreCommentText.visibility =
                    if (hasComments && item.commentList.size < item.commentCount) View.VISIBLE else View.GONE
                moreCommentText.text = "共计${item.commentCount}条评论>"
            }

            videoText.visibility = if (item.content.isNotEmpty()) View.VISIBLE else View.GONE
            videoText.text = item.content

            // Audio is left out of the grid and handled by audioView below. Only images and videos
            // fill the grid.
            val contents = item.mediaList.filterNot { it.isAudio() }

            if (contents.isEmpty()) {
                mediaListView.visibility = View.GONE
            } else {
                mediaListView.visibility = View.VISIBLE
                val contentSize = contents.size
                // A 6-span grid. One item spans 6, two or four items span 3 each (two per row),
                // and any other count spans 2 (three per row). For example, 5 items give a row of
                // 3 and then a row of 2.
                val mediaManager = GridLayoutManager(mediaListView.context, 6).apply {
                    R3(object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int = when (contentSize) {
                            1 -> 6
                            2, 4 -> 3
                            else -> 2
                        }
                    })
                }

                for (index in 0..<mediaListView.itemDecorationCount) {
                    mediaListView.U1(index)
                }

                // PostItemDecoration is added on every bind. The loop above first runs over each
                // existing decoration index.
                mediaListView.addItemDecoration(PostItemDecoration(2.dp))

                // Built in the same order as contents, so the position reported by MediaAdapter
                // indexes this list directly.
                val galleryList = ArrayList(contents.filterNot { it.isAudio() }.map { it.toGalleryUiModel() })

                val mediaAdapter = MediaAdapter().apply {
                    // Only the OPEN action reaches the listener. Other manage types are ignored
                    // here.
                    setOnManageMediaListener { sourceView: View, position: Int, manageType: MediaAdapter.ManageType ->
                        if (manageType == MediaAdapter.ManageType.OPEN) {
                            listener?.onMediaClick(
                                sourceView = sourceView,
                                mediaList = galleryList,
                                position = position
                            )
                        }
                    }
                    add(contents)
                }

                mediaListView.layoutManager = mediaManager
                mediaListView.adapter = mediaAdapter

                // The first media item's isPlaying is synced with the post's playVideo flag. The
                // item is only redrawn when the flag actually changes, so rebinds don't restart
                // playback.
                if (contents.isNotEmpty() && contents[0].isVideo()) {
                    val data = contents[0]
                    if (item.playVideo) {
                        if (!data.isPlaying) {
                            data.isPlaying = true
                            mediaAdapter.notifyItemChanged(0)
                        }
                    } else {
                        if (data.isPlaying) {
                            data.isPlaying = false
                            mediaAdapter.notifyItemChanged(0)
                        }
                    }
                }
            }
            // Playing clears pauseAudio so later binds don't pause it again. Every play-state
            // change is reported along with this row's position.
            audioView.setOnPlaying { isPlaying ->
                if (isPlaying) {
                    item.pauseAudio = false
                }
                listener?.onAudioPlaying(position, isPlaying)
            }
            Timber.k("position: $position pauseAudio: ${item.pauseAudio}")
            // A pause requested through pauseAudio is applied before the audio source is set
            // below.
            if (item.pauseAudio) {
                audioView.pauseAudio()
            }
            // Only the first audio item in mediaList is played. Any further audio items are not
            // shown.
            val audio = item.mediaList.find { it.isAudio() }
            Timber.k("position: $position audio: $audio")
            if (audio != null) {
                audioView.visibility = View.VISIBLE
                // duration is multiplied by 1000 as a Long. For example, 15 becomes 15000L, and
                // large values can't overflow an Int.
                audioView.setAudio(
                    audioUrl = audio.url,
                    duration = audio.duration * 1_000L
                )
            } else {
                audioView.visibility = View.GONE
            }
        }

        /**
         * The uid is converted to a string and used as the room id. runIfNotFastClick drops rapid
         * repeated taps.
         */
        private fun onUserClick(view: View, uid: Int) {
            view.runIfNotFastClick {
                NavUtil.enterRoom(roomId = uid.toString())
            }
        }

        /**
         * Passes false as the second argument. The comment button passes true for the same call.
         */
        private fun notifyPostClick(listener: PostListener?, post: Post) {
            listener?.onPostClick(post, false)
        }

        /**
         * Slides the view up from 30% of its own height below to its place while fading it in from
         * alpha 0 to 1. It takes 600 ms and slows down toward the end. The listener callbacks are
         * empty.
         */
        private fun startFadeInAnimator(view: View) {
            val translateAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0.3f, Animation.RELATIVE_TO_SELF, 0f
            )
            val alphaAnimation = AlphaAnimation(0f, 1f)
            val animationSet = AnimationSet(true)
            animationSet.duration = 600L
            animationSet.interpolator = DecelerateInterpolator()
            animationSet.addAnimation(translateAnimation)
            animationSet.addAnimation(alphaAnimation)
            animationSet.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
            view.startAnimation(animationSet)

            view.startAnimation(animationSet)
        }

        /**
         * The reverse move: the view rises by 30% of its height and fades from 1 to 0 over 600 ms.
         * When it ends, function runs, which is where the reward list scrolls, and then
         * startFadeInAnimator brings the view back.
         */
        private fun startFadeOutAnimator(view: View, function: () -> Unit) {
            val translateAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -0.3f
            )
            val alphaAnimation = AlphaAnimation(1f, 0f)
            val animationSet = AnimationSet(true)
            animationSet.duration = 600L
            animationSet.interpolator = DecelerateInterpolator()
            animationSet.addAnimation(translateAnimation)
            animationSet.addAnimation(alphaAnimation)
            animationSet.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    function()
                    startFadeInAnimator(view)
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }

            })
            view.startAnimation(animationSet)

            view.startAnimation(animationSet)
        }

        companion object {
            /**
             * Inflated with attachToRoot set to false, because RecyclerView attaches the row
             * itself.
             */
            fun create(parent: ViewGroup): PostViewHolder {
                return PostViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_post, parent, false)
                )
            }
        }
    }

    /**
     * Re-reads the user for later binds. Nothing is notified, so visible rows keep the old user
     * until they are rebound.
     */
    fun refreshCurrentUser() {
        currentUser = UserDao.getUser()
    }
}
