/*
 * Holds the views of one post row and manages the video player lent to it by a PlayerPool. The
 * init block looks up each child view once. Attach and detach callbacks flip attached. When
 * pendingAttachAction holds a MediaItem, attach asks the pool for a player at the bound position,
 * and detach hands the player back through releasePlayer. PostStateHolder supplies the shared mute
 * and auto-play settings read here, while the reward animation and timer fields are driven from
 * outside this class.
 */
package app.post.adapter

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AnimationSet
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.common.widget.AudioView
import com.welvidor.natives.ivp.specialeffect.WelnoVoView
import app.playerpool.PlayerPool
import app.post.PostStateHolder
import rebate.LambdaDispatcher
import app.ui2.LogHolder
import androidx.media3.common.MediaItem
import java.util.Timer
import java.util.Objects

/**
 * The holder must also be registered as an attach-state listener on its item view for the attach
 * and detach callbacks to run; implementing the interface does not subscribe it.
 */
class PostItemViewHolder(
    view: View,
    val playerPool: PlayerPool,
    val autoPlay: Int,
    val isAutoPlaying: Boolean,
) : RecyclerView.ViewHolder(view), View.OnAttachStateChangeListener {

    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread that owns
     * these views.
     */
    val handler = Handler(Looper.getMainLooper())

    val avatar: WelnoVoView
    val nicknameText: TextView
    val levelIcon: ImageView
    val timeText: TextView
    val inReviewText: TextView
    val reviewedLayout: ConstraintLayout
    val pinIcon: ImageView
    val moreButton: ImageView
    val followButton: ImageButton
    val levelBackground: ImageView
    val liveLayout: LinearLayout
    val liveAnim: ImageView
    val contentText: TextView
    val audioView: AudioView
    val galleryList: RecyclerView
    val singleImage: ImageView
    val aigcTagLayout: View
    val videoLayout: View
    val playerView: PlayerView
    val playVideoButton: ImageView
    val soundButton: ImageButton
    val muteHint: TextView
    val rewardDetailList: RecyclerView
    val rewardLayout: ConstraintLayout
    val emptyRewardText: TextView
    val rewardList: RecyclerView
    val rewardText: TextView
    val highlightRewardLayout: carbon.widget.ConstraintLayout
    val highlightRewardAvatar: ImageView
    val highlightRewardContent: TextView
    val likeText: TextView
    val commentText: TextView
    val commentDivider: View
    val commentSimplifiedLayout: ConstraintLayout
    val commentList: RecyclerView
    val moreCommentText: TextView
    val commentDetailLayout: ConstraintLayout
    val commentCountText: TextView
    /**
     * Media to play once the row is attached; a non-null value is also what makes detach release
     * the player.
     */
    var pendingAttachAction: MediaItem? = null
    var inViewport = false
    var attached = false
    /**
     * Player currently taken from the pool for this row; releasePlayer sets it back to null.
     */
    var currentPlayer: ExoPlayer? = null
    var rewardAnimation: AnimationSet? = null
    var secondaryAnimation: AnimationSet? = null
    /**
     * Index of the reward entry currently shown; RewardListLambda advances it and wraps it to 0.
     */
    var rewardIndex = 0
    var autoScrollTimer: Timer? = null

    init {
        avatar = view.findViewById(R.id.item_post_avatar)
        nicknameText = view.findViewById(R.id.item_post_nickname)
        levelIcon = view.findViewById(R.id.circle_level)
        timeText = view.findViewById(R.id.item_post_time)
        inReviewText = view.findViewById(R.id.in_review)
        reviewedLayout = view.findViewById(R.id.reviewed_layout)
        pinIcon = view.findViewById(R.id.item_post_pin)
        moreButton = view.findViewById(R.id.item_post_more)
        followButton = view.findViewById(R.id.follow_button)
        levelBackground = view.findViewById(R.id.circle_level_bg)
        liveLayout = view.findViewById(R.id.live_layout)
        liveAnim = view.findViewById(R.id.live_anim)
        contentText = view.findViewById(R.id.item_post_text)
        audioView = view.findViewById(R.id.audioView)
        galleryList = view.findViewById(R.id.item_post_gallery_list)
        singleImage = view.findViewById(R.id.single_image)
        aigcTagLayout = view.findViewById(R.id.aigc_tag_layout)
        videoLayout = view.findViewById(R.id.video_layout)
        playerView = view.findViewById(R.id.playerView)
        playVideoButton = view.findViewById(R.id.play_video)
        soundButton = view.findViewById(R.id.switch_video_sound)
        muteHint = view.findViewById(R.id.video_mute_hint)
        rewardDetailList = view.findViewById(R.id.reward_detail_list)
        rewardLayout = view.findViewById(R.id.reward_layout)
        emptyRewardText = view.findViewById(R.id.empty_reward_text)
        rewardList = view.findViewById(R.id.reward_list)
        rewardText = view.findViewById(R.id.reward_text)
        highlightRewardLayout = view.findViewById(R.id.highlight_reward_layout)
        highlightRewardAvatar = view.findViewById(R.id.highlight_reward_avatar)
        highlightRewardContent = view.findViewById(R.id.highlight_reward_content)
        likeText = view.findViewById(R.id.item_post_like)
        commentText = view.findViewById(R.id.item_post_comment)
        commentDivider = view.findViewById(R.id.comment_divider)
        commentSimplifiedLayout = view.findViewById(R.id.comment_simplified_layout)
        commentList = view.findViewById(R.id.comment_list)
        moreCommentText = view.findViewById(R.id.more_comment)
        commentDetailLayout = view.findViewById(R.id.comment_detail_layout)
        commentCountText = view.findViewById(R.id.comment_count)
    }

    /**
     * An explicit player wins over currentPlayer; if both are null, the pool still receives the
     * position with a null player. When auto-play is off, the play button is shown again so
     * playback can be restarted by hand; with auto-play on, the button is left as it is.
     */
    fun releasePlayer(explicitPlayer: ExoPlayer?) {
        bindingAdapterPosition
        LogHolder.logInfo()
        // If no player is provided explicitly, fall back to the current one
        val player = explicitPlayer ?: currentPlayer
        // If the holder is no longer bound, bindingAdapterPosition is RecyclerView.NO_POSITION
        // (-1), and that is the position the pool receives.
        playerPool.release(bindingAdapterPosition, player)
        if (player != null) {
            // Only pauses playback; the player object itself is not released here.
            player.playWhenReady = false
        }
        currentPlayer = null
        playerView.player = null
        if (PostStateHolder.isAutoPlay()) {
            return
        }
        playVideoButton.visibility = View.VISIBLE
    }
    /** Syncs the mute/unmute icon and hides the text hint. */
    fun updateMuteIcon() {
        val muted = PostStateHolder.isMuted()
        soundButton.setBackgroundResource(
            if (muted) R.drawable.post_video_mute else R.drawable.post_video_volume,
        )
        muteHint.visibility = View.GONE
    }

    override fun onViewAttachedToWindow(v: View) {
        bindingAdapterPosition
        LogHolder.logInfo()
        attached = true
        val action = pendingAttachAction
        if (action != null) {
            val position = bindingAdapterPosition
            // The MediaItem travels inside a LambdaDispatcher of kind 29 together with this
            // holder; without pending media, attaching only sets the flag.
            val wrapped = LambdaDispatcher(29, this, action)
            playerPool.acquire(position, wrapped)
        }
    }
    override fun onViewDetachedFromWindow(v: View) {
        bindingAdapterPosition
        LogHolder.logInfo()
        // attached is cleared before any release, so from here on the row counts as off screen.
        attached = false
        val player = currentPlayer
        if (player != null || player != null) {
            bindingAdapterPosition
            Objects.toString(player)
            LogHolder.logInfo()
        }
        // Release is keyed on pendingAttachAction rather than on currentPlayer, so a row with
        // pending media releases even if no player has arrived yet; in that case releasePlayer
        // passes null to the pool.
        if (pendingAttachAction != null) {
            releasePlayer(currentPlayer)
        }
    }

    companion object { const val INITIAL_VALUE = 0 }
}
