/*
 * Binds one host cover in a RecyclerView list and runs its video preview. bind fills the views
 * from a LiveHost and installs a touch listener that turns short presses into opening the room.
 * The item's playing flag then either starts or stops the preview. Preview players are borrowed
 * from a shared PlayerPool keyed by adapter position. playMediaItem acquires or resumes a player,
 * setupPlayer attaches it only while the view is attached, and releasePlayer returns the position
 * to the pool and hides the player view. The detach callback and the player error listener feed
 * the same release path, and each start or stop is reported through onIsPlayingChanged.
 */
package com.welvidor.natives.ivp.mainpage.live.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemHomeHostBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.welvidor.ivp.core.data.Live
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import app.live.LiveHost
import app.util.RoomUtils
import app.playerpool.PlayerPool
import timber.log.Timber
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as CornerRadiusTransform
import com.welvidor.ivp.core.widget.OverlapItemDecoration
import util.boxStore
import app.ui2.dp
import com.welvidor.ivp.core.util.setVisible as setVisibleText

/**
 * Log tag shared by the preview player setup, release and error messages.
 */
private const val TAG = "COVER_PLAY"

/**
 * onTouchHostItem runs on every touch down, before the holder knows whether the press counts as a
 * click; onIsPlayingChanged receives true when a preview is started and false whenever one is
 * released.
 */
class HostViewHolder(
    private val binding: ItemHomeHostBinding,
    private val playerPool: PlayerPool,
    private val onTouchHostItem: ((position: Int, host: LiveHost) -> Unit)? = null,
    private val onIsPlayingChanged: ((position: Int, isPlaying: Boolean) -> Unit)? = null,
) : RecyclerView.ViewHolder(binding.rootView), View.OnAttachStateChangeListener {

    /**
     * Set by the attach callbacks; while it is false, setupPlayer hands an acquired player
     * straight back instead of showing it.
     */
    private var isInView = false
    /**
     * The host from the last bind; playWhenIdle reads it, so bind must run first or the lateinit
     * access throws.
     */
    private lateinit var item: LiveHost

    /**
     * Position and time of the last ACTION_DOWN; ACTION_UP measures the press length from
     * downTime, and ACTION_MOVE only logs the distance from downY.
     */
    private var downY: Float = 0f
    private var downTime: Long = 0L

    /**
     * The player currently shown in playerView, or null when none is held; releasePlayer clears
     * it.
     */
    private var exoPlayer: ExoPlayer? = null

    @SuppressLint("ClickableViewAccessibility")
    fun bind(item: LiveHost) {
        this.item = item

        val context = itemView.context
        val roomId = item.roomId
        val hostUserId = item.hostId
        val isLiving = item.live
        val playUrl = item.liveUrl
        val mixedPlayUrl = item.mixUrl

        Timber.d(
            "bind: adapterPosition=${bindingAdapterPosition}, " +
                "hostNickname=${item.nickname}"
        )

        // Use the higher quality bitmap format only on devices with more than 3 GB of memory.
        val decodeFormat = if (IvpCommonUtils.getTotalMemory(context) > 3221225472L) {
            DecodeFormat.PREFER_ARGB_8888
        } else {
            DecodeFormat.PREFER_RGB_565
        }
        Glide.with(context)
            .load(item.avatar)
            .placeholder(com.welvidor.natives.ivp.sdk.R.drawable.default_host_avatar_square)
            .dontAnimate()
            .transform(
                CornerRadiusTransform(context.resources.getDimensionPixelSize(R.dimen.live_avatar_corner))
            )
            .format(decodeFormat)
            .into(binding.hostAvatar)

        binding.nickname.text = item.nickname
        binding.audienceNum.setAudienceNum(
            num = item.audienceNum,
            live = item.live,
            annualBuff = item.annualBuff,
        )

        // Every event is consumed; a short press counts as a click on the item.
        itemView.setOnTouchListener { _, event ->
            Timber.d("setOnTouchListener: event.action=${event.action}")
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downTime = event.eventTime
                    downY = event.y

                    // Fires on every touch down, even when the press later turns out too long to
                    // count as a click.
                    onTouchHostItem?.invoke(bindingAdapterPosition, item)
                }

                MotionEvent.ACTION_MOVE -> {
                    val eventY = event.y
                    val distance = eventY - downY
                    Timber.d(
                        "setOnTouchListener: event.y=${eventY}, " +
                            "event.eventTime=${event.eventTime}, distance=$distance"
                    )
                }

                MotionEvent.ACTION_UP -> {
                    val deltaTime = event.eventTime - downTime
                    // A press shorter than 200 ms opens the room: down at 1000 and up at 1150
                    // gives 150 and clicks, while up at 1250 gives 250 and does nothing. The room
                    // values passed are the ones captured at this bind.
                    if (deltaTime < 200L) {
                        onClickItem(
                            roomId = roomId,
                            playUrl = playUrl,
                            isLiving = isLiving,
                            hostUserId = hostUserId,
                            mixedPlayUrl = mixedPlayUrl,
                        )
                    }
                }
            }
            true
        }

        // A recycled holder that was playing for another host is stopped here, and a null play URI
        // also leads to release inside playMediaItem.
        if (item.playing) {
            playMediaItem(RoomUtils.toPlayUri(item))
        } else {
            releasePlayer(exoPlayer)
        }

        binding.bottomStartTag.setVisibleText(item.bottomStartTag != null)
        item.bottomStartTag?.let {
            binding.bottomStartTag.text = it.text
            // The gradient runs top to bottom through the tag's colors.
            binding.bottomStartTag.background = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                it.colors,
            )
        }

        val tagListView = binding.bottomEndTagList
        val tagSingleImageView = binding.bottomEndTag
        val bottomEndTagList = item.bottomEndTagList
        val bottomEndTag = item.bottomEndTag

        tagListView.isVisible = !bottomEndTagList.isNullOrEmpty()
        tagSingleImageView.isVisible = bottomEndTag != null

        if (!bottomEndTagList.isNullOrEmpty()) {
            tagListView.adapter = LiveCoverTagAdapter(bottomEndTagList.toMutableList())
            // Decorations stay on a reused holder and their offsets add up, so the overlap
            // decoration is added only once while the adapter is replaced on each bind.
            if (tagListView.itemDecorationCount == 0) {
                tagListView.addItemDecoration(OverlapItemDecoration(-4.dp, false))
            }
        }
        if (bottomEndTag != null) {
            val url = bottomEndTag.url
            val iconResId = bottomEndTag.iconResId
            // A non-empty URL wins over the bundled icon resource; the mask and stage images below
            // follow the same rule.
            if (!url.isNullOrEmpty()) {
                loadBottomEndTagImage(tagSingleImageView, url)
            } else {
                tagSingleImageView.setImageResource(iconResId)
            }
        }

        val maskView = binding.annualMask
        val maskTag = item.mask

        maskView.isVisible = maskTag != null
        if (maskTag != null) {
            val url = maskTag.url
            val iconResId = maskTag.iconResId
            if (!url.isNullOrEmpty()) {
                loadAnnualMaskImage(maskView, url)
            } else {
                maskView.setImageResource(iconResId)
            }
        }

        val nicknameView = binding.annualNickname
        val annualNickname = item.annualNickname

        // Text is set even when the view is hidden, so a null nickname clears the previous host's
        // text.
        nicknameView.isVisible = !annualNickname.isNullOrEmpty()
        nicknameView.text = annualNickname

        val stageView = binding.annualStage
        val topStartTag = item.topStartTag

        stageView.isVisible = topStartTag != null
        if (topStartTag != null) {
            val url = topStartTag.url
            val iconResId = topStartTag.iconResId
            if (!url.isNullOrEmpty()) {
                loadAnnualStageImage(stageView, url)
            } else {
                stageView.setImageResource(iconResId)
            }
        }
    }

    override fun onViewAttachedToWindow(v: View) {
        isInView = true
    }

    /**
     * Leaving the window always drops the preview player, so holders off screen keep none.
     */
    override fun onViewDetachedFromWindow(v: View) {
        isInView = false
        releasePlayer(exoPlayer)
    }

    private val player: ExoPlayer?
        get() = exoPlayer

    /**
     * Starts the preview for the bound host and returns its adapter position, or returns null
     * without touching playback when the host has no play URI.
     */
    fun playWhenIdle(): Int? {
        return RoomUtils.toPlayUri(item)?.let {
            playMediaItem(it)
            bindingAdapterPosition
        }
    }

    private fun onClickItem(
        roomId: String,
        playUrl: String,
        isLiving: Boolean,
        hostUserId: Int,
        mixedPlayUrl: String,
    ) {
        // A repeated click on the same root id is ignored.
        if (IvpCommonUtils.isDuplicateClick(R.id.item_host_root)) {
            return
        }

        // Live details stored locally for this host, keyed by the host id as a Long, take priority
        // over the values captured at bind. roomId always comes from the bound item, and
        // isLandscape is passed only when a stored record exists.
        val live = boxStore.boxFor(Live::class.java).get(hostUserId.toLong())
        Timber.d(
            "onClickItem: roomId=$roomId, hostId=$hostUserId, live=$live, " +
                "playUrl=$playUrl, isLiving=$isLiving, mixedPlayUrl=$mixedPlayUrl"
        )
        if (live == null) {
            IvpCommonUtils.openLiveRoom(
                roomId = roomId,
                isLive = isLiving,
                playUrl = playUrl,
                mixUrl = mixedPlayUrl,
            )
        } else {
            IvpCommonUtils.openLiveRoom(
                roomId = roomId,
                isLive = live.isLiving,
                playUrl = live.playUrl,
                mixUrl = live.mixUrl,
                isLandscape = live.isLandscape,
            )
        }
    }

    private fun playMediaItem(item: MediaItem?) {
        if (item != null) {
            // With no player held, one is acquired from the pool for this position and media item;
            // otherwise the held player is prepared again and marked playing, keeping its current
            // media item.
            if (player == null) {
                setupPlayer(playerPool.acquire(bindingAdapterPosition, item), item)
            } else {
                player?.let {
                    it.prepare()
                    playerPool.setPlaying(it, true)
                }
            }
            binding.playerView.isVisible = true
            onIsPlayingChanged?.invoke(bindingAdapterPosition, true)
        } else {
            releasePlayer(exoPlayer)
        }
    }

    private fun releasePlayer(player: ExoPlayer?) {
        // Falls back to the held player, and does nothing when neither player exists.
        val p = player ?: exoPlayer ?: return
        Timber.tag(TAG).d("releasePlayer: position=$bindingAdapterPosition")
        p.removeListener(playerListener)
        // The pool is released by adapter position, not by the player object.
        playerPool.release(bindingAdapterPosition)
        exoPlayer = null
        binding.playerView.player = null
        binding.playerView.isVisible = false
        Timber.tag(TAG).d(
            "releasePlayer: position=$bindingAdapterPosition, binding.playerView.isVisible=${binding.playerView.isVisible}"
        )
        onIsPlayingChanged?.invoke(bindingAdapterPosition, false)
    }

    private fun setupPlayer(p: ExoPlayer, item: MediaItem) {
        Timber.tag(TAG).d("setupPlayer: exoPlayer=$exoPlayer, player=$p")
        // A player acquired while the view is detached is handed straight back.
        if (!isInView) {
            releasePlayer(p)
            return
        }

        // A different player held before is released first, so only one player carries this
        // holder's listener and view.
        if (p != exoPlayer) {
            releasePlayer(exoPlayer)
        }
        // The media item is set and the player stored before prepare; the view, listener and pool
        // playing state are attached afterwards.
        p.setMediaItem(item)
        exoPlayer = p
        p.prepare()
        binding.playerView.player = p
        p.addListener(playerListener)
        playerPool.setPlaying(p, true)
    }

    private fun loadBottomEndTagImage(view: ImageView, url: String) {
        // Exceptions from Glide are only printed, and the view keeps its previous image.
        try {
            Glide.with(view)
                .load(url)
                .into(view)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadAnnualMaskImage(view: ImageView, url: String) {
        // Same handling as the bottom end tag: a failure only prints the stack trace.
        try {
            Glide.with(view)
                .load(url)
                .into(view)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadAnnualStageImage(view: ImageView, url: String) {
        // Same handling again for the stage image.
        try {
            Glide.with(view)
                .load(url)
                .into(view)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Any playback error drops the held player, which hides the view and reports false through
     * onIsPlayingChanged.
     */
    private val playerListener = object : Player.Listener {
        override fun onPlayerError(error: PlaybackException) {
            Timber.tag(TAG).w("onPlayerError: $error")
            releasePlayer(exoPlayer)
        }
    }
}
