/*
 * Fills one post card with follow state, avatar, stats, text and a single image or video preview,
 * and manages a pooled ExoPlayer for video cards. bind stores a MediaItem only for video media.
 * Attaching to the window asks the pool for a player keyed by the adapter position, and the player
 * comes back through preparePlay. play may run before a player has arrived, so it sets
 * pendingPlay, which preparePlay then honours. Detaching clears that flag and hands the player
 * back to the pool.
 */
package app.post.adapter

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import app.bindings.PostViewUtils
import com.welvidor.natives.ivp.profile.media.isAudio as isAudioMedia
import com.welvidor.natives.ivp.profile.media.isVideo as isVideoMedia
import app.playerpool.PlayerPool
import app.post.PostItemActionListener
import com.bumptech.glide.Glide
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.post.Post
import com.welvidor.natives.ivp.specialeffect.WelnoVoView
import timber.log.Timber

class RewardPostViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnAttachStateChangeListener {

    val followButton: ImageButton = itemView.findViewById(R.id.follow_button)
    val avatarView: WelnoVoView = itemView.findViewById(R.id.item_post_avatar)
    val nicknameView: TextView = itemView.findViewById(R.id.item_post_nickname)
    val levelIconView: ImageView = itemView.findViewById(R.id.circle_level)
    val contentView: TextView = itemView.findViewById(R.id.item_post_text)
    val likeView: TextView = itemView.findViewById(R.id.item_post_like)
    val commentView: TextView = itemView.findViewById(R.id.item_post_comment)
    val coverView: ImageView = itemView.findViewById(R.id.item_reward_post_image_or_cover)
    val playerView: PlayerView = itemView.findViewById(R.id.item_reward_post_player)
    var mediaSource: MediaItem? = null
    var player: ExoPlayer? = null
    var attached = false
    /**
     * play sets this flag when no player is held yet. preparePlay consumes it, and detaching
     * clears it.
     */
    var pendingPlay = false // 标记是否需要自动播放

    companion object {
        const val ZERO: Int = 0
    }
    /**
     * Assigned in bind. The attach, play and release paths all read it, so bind must run before
     * any of them.
     */
    lateinit var playerPool: PlayerPool

    /**
     * 绑定数据
     *
     * @param item 文章数据
     */
    fun bind(item: Post, position: Int, playerPool: PlayerPool, listener: PostItemActionListener?) {
        val followButton = this.followButton
        this.playerPool = playerPool
        // A tap anywhere on the card reports onPostFavorite with false.
        itemView.setOnClickListener { listener?.onPostFavorite(item, false) }
        //bind follow button
        when (item.followed) {
            true -> {
                followButton.setImageResource(R.drawable.ic_post_followed)
                followButton.setOnClickListener(null)
            }
            else -> {
                followButton.setImageResource(R.drawable.ic_post_follow)
                followButton.setOnClickListener { listener?.onPostLike(item) }
            }
        }
        //bind avatar
        avatarView.loadAvatar(
                item.avatarId,
                item.avatar
        )
        nicknameView.text = item.nickname
        PostViewUtils.loadCircleIcon(levelIconView, item.circleLevel)
        //bind like and comment
        PostViewUtils.formatLikes(likeView, item, true, listener)
        PostViewUtils.formatComments(commentView, item, listener)
        PostViewUtils.appendPostContent(contentView, item)
        // Resets the preview state on every bind. Without this, a recycled holder would keep the
        // previous post's mediaSource and would acquire a player for a post that has no video.
        coverView.visibility = View.VISIBLE
        mediaSource = null
        playerView.visibility = View.GONE
        // Keeps at most the first non-audio media entry. For example, [audio, image, video] gives
        // [image], so this card shows the image. With no such entry the list is empty.
        val selectedMedia = item.mediaList.filter { it.isAudioMedia().not() }.let { it.subList(ZERO, kotlin.math.min(1, it.size)) }
        if (selectedMedia.isNotEmpty()) {
            val media = selectedMedia[ZERO]
            val containVideo = media.isVideoMedia()
            Timber.i("Key.hasPendingUpdate $$containVideo")
            playerView.visibility = if (containVideo) View.VISIBLE else View.GONE
            if (containVideo) {
                val coverUrl = media.cover
                // Image load failures are caught and printed so the rest of bind still completes.
                try {
                    Glide.with(coverView).load(coverUrl).into(coverView)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Only video media sets mediaSource, and that is the condition the attach handler
                // checks before acquiring a player.
                mediaSource = MediaItem.fromUri(media.accessUrl)
            } else {
                val imageUrl = media.accessUrl
                try {
                    Glide.with(coverView).load(imageUrl).into(coverView)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Marks the card attached, then requests a player only when bind found a video.
     */
    override fun onViewAttachedToWindow(v: View) {
        Timber.i("Key.playingPosition $$bindingAdapterPosition")
        attached = true
        val mediaItem = mediaSource
        if (mediaItem != null) {
            //以负数的位置作为播放器池中的id
            val poolId = -(bindingAdapterPosition + 1)
            Timber.i("Key.hasPendingUpdate $$bindingAdapterPosition")
            playerPool.acquire(poolId) { playerInstance -> preparePlay(playerInstance, mediaItem) }
        }
    }

    /**
     * Clearing attached and pendingPlay first means a player delivered after this point is
     * returned to the pool at once instead of being played.
     */
    override fun onViewDetachedFromWindow(v: View) {
        Timber.i("Key.playingPosition $$bindingAdapterPosition")
        attached = false
        pendingPlay = false
        if (player != null) {
            Timber.i("Key.hasPendingUpdate $$bindingAdapterPosition $$player")
        }
        if (mediaSource != null) {
            releasePlayer(player)
        }
    }

    /**
     * 播放视频
     */
    fun play() {
        Timber.i("Key.hasPendingUpdate $$bindingAdapterPosition $${player}")
        if (player == null) {
            pendingPlay = true
        } else {
            player?.let { p ->
                playerPool.setPlaying(p, true)
                coverView.visibility = View.GONE
            }
        }
    }

    /**
     * 释放视频，并且使得封面显示
     */
    fun releasePlayer(newOne: ExoPlayer?) {
        // Recomputes the same negative id as the attach handler from the current adapter position.
        val poolId = -(bindingAdapterPosition + 1)
        Timber.i("Key.hasPendingUpdate $$bindingAdapterPosition")
        // Prefers the player passed in and falls back to the one this holder holds. It then
        // detaches the player from the view and shows the cover.
        playerPool.release(poolId, newOne ?: player)
        player = null
        playerView.player = null
        coverView.visibility = View.VISIBLE
    }

    private fun preparePlay(playerInstance: ExoPlayer, mediaItem: MediaItem) {
        // Stored before the attach check. On the detached branch releasePlayer clears it again.
        player = playerInstance
        // Kept and prepared only while still attached, and played if play() was requested;
        // otherwise the player goes straight back to the pool.
        if (attached) {
            playerView.player = playerInstance
            playerInstance.setMediaItem(mediaItem)
            playerInstance.prepare()
            if (pendingPlay) {
                pendingPlay = false
                playerInstance.play()
                // Hides the cover so the video surface shows. play uses GONE instead.
                coverView.visibility = View.INVISIBLE
            }
        } else {
            releasePlayer(playerInstance)
        }
    }
}
