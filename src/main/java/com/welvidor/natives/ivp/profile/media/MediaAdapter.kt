/*
 * Binds a list of media rows (images or videos that are uploading, under review or complete) plus
 * an add-media cell, and drives one shared ExoPlayer for muted autoplay. bindData sets the
 * preview, mask, status text and click handlers; for an autoplay video it creates a PlayerView and
 * calls bindPlayer. bindPlayer builds the player lazily, restores the saved position and attaches
 * a PlaybackStateListener. That listener puts the PlayerView into the row once playback is ready;
 * on end or error it releases the player, clears autoPlay and rebinds the row so it shows a static
 * preview. Detaching or recycling the holder that owns the player releases it, and callers hear
 * about delete, add and clicks through OnManageMediaListener.
 */
package com.welvidor.natives.ivp.profile.media

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.annotation.OptIn
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.bumptech.glide.Glide
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.ivp.core.util.HitAreaHelper
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.intDpToPxFloat
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.util.runIfNotFastClick

class MediaAdapter(
    list: List<MediaUiModel> = mutableListOf(),
) : BaseRecyclerAdapter<MediaUiModel>(list) {

    /**
     * One retriever is reused across binds; each local-video bind points it at a new source before
     * reading a frame.
     */
    private val retriever = MediaMetadataRetriever()
    /**
     * Stays null until setOnManageMediaListener is called; every callback uses a safe call, so
     * clicks before then do nothing.
     */
    private var listener: OnManageMediaListener? = null

    /**
     * A single player serves the whole adapter, so only one autoplay video plays at a time.
     * Window, position and play-when-ready are saved on release. Play-when-ready is restored on
     * the next bind; window and position only when the same video binds again.
     */
    private var player: ExoPlayer? = null
    private var windowIndex = 0
    private var positionMs = 0L
    private var playWhenReady = true
    private var playbackStateListener: PlaybackStateListener? = null
    /**
     * The row whose bind created the current PlayerView; detach and recycle release the player
     * only when they see this same holder.
     */
    private var playerHolder: RecyclerViewHolder? = null
    /**
     * The accessUrl of the last video bound to the player; bindPlayer compares against it to
     * decide whether the saved position still applies.
     */
    private var playerUrl: String? = null

    fun setOnManageMediaListener(listener: OnManageMediaListener) {
        this.listener = listener
    }

    @OptIn(UnstableApi::class)
    override fun bindData(holder: RecyclerViewHolder, position: Int, data: MediaUiModel) {
        Timber.d("position: $position, $data")
        when (data) {
            is MediaUiModel.Media -> {
                val contentLayout = holder.getView(R.id.content_root) as ConstraintLayout
                val previewIv = holder.getImageView(R.id.preview)
                val maskLayout = holder.getView(R.id.media_mask)
                val progressBar = holder.getView(R.id.upload_progress) as ProgressBar
                val statusTv = holder.getTextView(R.id.status)
                val deleteIv = holder.getImageView(R.id.delete_media)
                val playVideoIv = holder.getView(R.id.play_video)

                // The mask covers every status except COMPLETE, and delete appears only for
                // complete items that are also deletable.
                maskLayout.isVisible = data.status != MediaUploadStatus.COMPLETE
                progressBar.isVisible = data.status == MediaUploadStatus.UPLOADING
                deleteIv.isVisible = data.status == MediaUploadStatus.COMPLETE && data.deletable
                // Only UPLOADING and REVIEWING get a label; all other statuses clear the text so a
                // reused row does not keep an old label.
                statusTv.text = when (data.status) {
                    MediaUploadStatus.UPLOADING -> "上传中"
                    MediaUploadStatus.REVIEWING -> "审核中"
                    else -> ""
                }
                // A positive progress makes the local srcPath the preview source; zero or less
                // loads the remote image instead.
                if (data.progress > 0) {
                    progressBar.progress = data.progress
                    if (data.isVideo()) {
                        try {
                            // On IllegalArgumentException the image view keeps whatever it showed
                            // before, and a null frame is also ignored.
                            retriever.setDataSource(data.srcPath)
                            val bmp = retriever.getFrameAtTime(0L)
                            if (bmp != null) {
                                previewIv.setImageBitmap(bmp)
                            }
                        } catch (e: IllegalArgumentException) {
                            e.printStackTrace()
                        }
                    } else {
                        Glide.with(previewIv.context)
                            .load(data.srcPath)
                            .into(previewIv)
                    }
                } else {
                    // A video with a non-empty cover previews the cover; a video with no cover
                    // passes its accessUrl to Glide.
                    val accessUrl = if (data.isVideo() && data.cover.isNotEmpty()) {
                        data.cover
                    } else {
                        data.accessUrl
                    }
                    // override(360) limits the decoded size of the remote preview.
                    Glide.with(mContext)
                        .load(accessUrl)
                        .override(360)
                        .into(previewIv)
                }
                HitAreaHelper.expandHitArea(deleteIv)
                deleteIv.setOnClickListener { view ->
                    runIfNotFastClick(view) {
                        // layoutPosition is read at click time, so the index reflects the row's
                        // current place rather than the position captured at bind.
                        listener?.onDeleteMedia(holder.layoutPosition)
                    }
                }
                holder.itemView.setOnClickListener {
                    // A row tap opens only completed images; videos open through the play button
                    // or the video surface.
                    if (data.status == MediaUploadStatus.COMPLETE && !data.isVideo()) {
                        listener?.onMediaClick(position, data.accessUrl, false)
                    }
                }
                HitAreaHelper.expandHitArea(playVideoIv, 50)
                playVideoIv.isVisible =
                    data.enablePlay && data.isVideo() && data.status == MediaUploadStatus.COMPLETE
                playVideoIv.setOnClickListener {
                    listener?.onMediaClick(position, data.accessUrl, true)
                }
                // A new PlayerView is made only when none is found in the row, and it joins the
                // layout later, when playback turns ready.
                var playerView =
                    contentLayout.getViewById(R.id.post_list_player) as? PlayerView
                if (data.isVideo() && data.autoPlay) {
                    if (playerView == null) {
                        val pView = PlayerView(contentLayout.context)
                        playerView = pView
                        playerHolder = holder
                        bindPlayer(pView.context, pView, data, position, contentLayout)
                    }
                } else {
                    // A non-autoplay row drops any leftover player view, for example after onDone
                    // cleared autoPlay and rebound the row.
                    playerView?.let {
                        contentLayout.removeView(it)
                    }
                }
                playerView?.videoSurfaceView?.setOnClickListener {
                    listener?.onMediaClick(position, data.accessUrl, true)
                }
            }
            else -> {
                // Any non-Media item is the add cell, whose whole row asks the listener to add
                // media.
                holder.itemView.setOnClickListener {
                    listener?.onAddMedia()
                }
            }
        }
    }

    @OptIn(UnstableApi::class)
    private fun bindPlayer(
        context: Context,
        playerView: PlayerView,
        data: MediaUiModel.Media,
        position: Int,
        contentLayout: ConstraintLayout,
    ) {
        // The player is created on demand; releasePlayer sets it to null, so the next autoplay
        // bind builds a new one.
        if (player == null) {
            // Playback starts after 500 ms is buffered, resumes after 1000 ms following a
            // rebuffer, and the buffer holds about 1 s ahead; with time not prioritized, the size
            // target can end buffering first.
            val loadControl = DefaultLoadControl.Builder()
                .setPrioritizeTimeOverSizeThresholds(false)
                .setBufferDurationsMs(1000, 1000, 500, 1000)
                .build()
            player = ExoPlayer.Builder(context)
                .setLoadControl(loadControl)
                .setTrackSelector(
                    DefaultTrackSelector(context, DefaultTrackSelector(context).buildUponParameters().setForceHighestSupportedBitrate(false).setMinVideoFrameRate(0).setMinVideoBitrate(0).setForceLowestBitrate(false).build())
                )
                .build()
        }
        playerView.player = player
        playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        playerView.setUseController(false)

        val mediaItem = MediaItem.fromUri(Uri.parse(data.accessUrl))
        // Example: if video A was released at 4200 ms, binding A again seeks to 4200, while
        // binding B resets to window 0 at 0 ms; playWhenReady carries over either way.
        if (data.accessUrl != playerUrl) {
            windowIndex = 0
            positionMs = 0L
        }
        playerUrl = data.accessUrl
        player!!.run {
            // Autoplay is always muted.
            setVolume(0f)
            setPlayWhenReady(this@MediaAdapter.playWhenReady)
            setMediaItem(mediaItem)
            seekTo(windowIndex, positionMs)
            // The listener is kept in a field so releasePlayer can remove it from the player.
            playbackStateListener = PlaybackStateListener(
                onReady = { addPlayerView(contentLayout, playerView) },
                onDone = {
                    releasePlayer()
                    data.autoPlay = false
                    notifyItemChanged(position)
                },
            )
            // REPEAT_MODE_ONE loops the single media item.
            repeatMode = Player.REPEAT_MODE_ONE
            addListener(playbackStateListener!!)
            // prepare runs last, after the listener is attached, so the listener sees the move to
            // READY.
            prepare()
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerViewHolder) {
        super.onViewAttachedToWindow(holder)
        Timber.d("onViewAttachedToWindow $player")
    }

    override fun onViewDetachedFromWindow(holder: RecyclerViewHolder) {
        super.onViewDetachedFromWindow(holder)
        Timber.d("onViewDetachedFromWindow $player")
        // Releasing here and on recycle, only for the row holding the player, keeps the saved
        // position for when the same video binds the player again.
        if (holder === playerHolder) releasePlayer()
    }

    override fun onViewRecycled(holder: RecyclerViewHolder) {
        super.onViewRecycled(holder)
        Timber.d("onViewRecycled $player")
        if (holder === playerHolder) releasePlayer()
    }

    @OptIn(UnstableApi::class)
    private fun releasePlayer() {
        // If the player is already null this does nothing; clearing playerHolder here means a
        // detach followed by a recycle of the same row releases only once.
        player?.run {
            // State is read before stop and release, while the player still reports it.
            positionMs = currentPosition
            windowIndex = currentMediaItemIndex
            // The qualified name copies the player's value into the adapter's field instead of
            // assigning it to itself.
            this@MediaAdapter.playWhenReady = playWhenReady
            playbackStateListener?.let { removeListener(it) }
            stop()
            release()
            player = null
            playerHolder = null
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The view type is the layout id, and any other MediaUiModel subtype throws.
        return when (data[position]) {
            is MediaUiModel.Media -> R.layout.item_media
            is MediaUiModel.AddMedia -> R.layout.add_media
            else -> throw UnsupportedOperationException("Unknown view")
        }
    }

    private fun addPlayerView(contentLayout: ConstraintLayout, playerView: PlayerView) {
        // READY can be reported again, for example after buffering, so a view that already has a
        // parent is not added a second time.
        if (playerView.parent != null) return
        contentLayout.addView(playerView)
        playerView.layoutParams.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            playerView.layoutParams = this
        }
        // The raised elevation draws the player above the preview and the mask.
        playerView.translationZ = 10.intDpToPxFloat()
    }

    // The view type already is the layout id
    override fun getItemLayoutId(viewType: Int) = viewType

    interface OnManageMediaListener {
        fun onDeleteMedia(position: Int)
        fun onAddMedia()

        fun onMediaClick(position: Int, accessUrl: String, isVideo: Boolean)
    }

    /**
     * Empty bodies let callers override only the callbacks they need.
     */
    open class OnManageMediaAdaptListener : OnManageMediaListener {
        override fun onDeleteMedia(position: Int) {
            // for override
        }

        override fun onAddMedia() {
            // for override
        }

        override fun onMediaClick(position: Int, accessUrl: String, isVideo: Boolean) {
            // for override
        }
    }

    /**
     * As an inner class, the listener reads the adapter's saved playWhenReady in its log line.
     */
    private inner class PlaybackStateListener(
        val onReady: () -> Unit,
        val onDone: () -> Unit,
    ) : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            val stateString = when (playbackState) {
                ExoPlayer.STATE_IDLE -> "ExoPlayer.STATE_IDLE"
                ExoPlayer.STATE_BUFFERING -> "ExoPlayer.STATE_BUFFERING"
                ExoPlayer.STATE_READY -> "ExoPlayer.STATE_READY".also {
                    onReady()
                }
                ExoPlayer.STATE_ENDED -> "ExoPlayer.STATE_ENDED".also {
                    onDone()
                }
                else -> "UNKNOWN_STATE"
            }
            Timber.d("changed state to $stateString playWhenReady $playWhenReady")
        }

        /**
         * An error is handled like the end of playback: the player is released and the row falls
         * back to its static preview.
         */
        override fun onPlayerError(error: PlaybackException) {
            super.onPlayerError(error)
            Timber.e("error: $error")
            onDone()
        }
    }

}
