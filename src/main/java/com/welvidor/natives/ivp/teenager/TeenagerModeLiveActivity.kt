/*
 * Plays one URL, passed by intent, in a looping ExoPlayer without on-screen controls, under a
 * toolbar whose back button finishes the activity. onCreate reads the URL and requires it to be
 * non-empty. The first onResume builds and prepares the player. After that, onPause and onResume
 * only toggle playback, and onDestroy releases the player. The activity is registered on the
 * default EventBus between onCreate and onDestroy, so an ExitActivityEvent naming this class can
 * close it from elsewhere.
 */
package com.welvidor.natives.ivp.teenager

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.welvidor.ivp.core.base.BaseActivity
import com.welvidor.ivp.core.statusbar.Eyes
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.common.bean.event.ExitActivityEvent
import com.welvidor.natives.ivp.databinding.ActivityTeenagerModeLiveBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TeenagerModeLiveActivity : BaseActivity() {

    private lateinit var binding: ActivityTeenagerModeLiveBinding
    private lateinit var playerView: PlayerView
    /**
     * Stays null until the first onResume. After release in onDestroy the field is not cleared.
     */
    private var player: ExoPlayer? = null
    private var playbackStateListener: PlaybackStateListener? = null
    private var playUrl: String? = null
    /**
     * Never reassigned, so it stays true. It is only applied when the player is built and printed
     * in the state log, while pause and resume change the player's own flag.
     */
    private var playWhenReady = true

    private fun initView() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        binding.bottomBg.background = GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP,
            intArrayOf(Color.parseColor("#2E0451"), Color.parseColor("#321E0A")),
        )
    }

    override fun initStatusBar() {
        unLightStatusBar()
        Eyes.setStatusBarColor2(this, Color.parseColor("#321E0A"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        playUrl = intent.getStringExtra(EXTRA_PLAY_URL)
        // A missing or empty extra makes require throw IllegalArgumentException during creation.
        require(!playUrl.isNullOrEmpty())
        initView()
        // initView and this line both read binding, so setContentViewByBinding must have inflated
        // it by now, or the lateinit access throws.
        playerView = binding.videoView
        playbackStateListener = PlaybackStateListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        player?.release()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExit(event: ExitActivityEvent) {
        // Every ExitActivityEvent reaches each registered subscriber; only one naming this class
        // finishes this activity, and the rest are ignored.
        if (event.clazz == TeenagerModeLiveActivity::class.java) {
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing keeps the player and its position, so the next onResume continues rather than
        // rebuilding.
        player?.playWhenReady = false
    }

    override fun onResume() {
        super.onResume()
        // The first resume after onCreate takes this branch. Later resumes only restart playback
        // on the existing player.
        if (player == null) {
            initPlayer()
        } else {
            player?.playWhenReady = true
        }
    }

    override fun setContentViewByBinding() {
        binding = ActivityTeenagerModeLiveBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun initPlayer() {
        if (player == null) {
            player = ExoPlayer.Builder(this).build()
        }
        playerView.useController = false
        playerView.player = player

        // playUrl was checked as non-empty in onCreate, so this return does not happen after
        // normal creation.
        val uri = playUrl?.let { Uri.parse(it) } ?: return
        val mediaItem = MediaItem.fromUri(uri)
        player!!.let { player ->
            player.playWhenReady = playWhenReady
            player.setMediaItem(mediaItem)
            // REPEAT_MODE_ONE restarts the same item each time it ends, so the video loops until
            // the activity pauses or is destroyed.
            player.repeatMode = Player.REPEAT_MODE_ONE
            // The listener is created in onCreate, which always precedes onResume, so the
            // assertion holds when this runs.
            player.addListener(playbackStateListener!!)
            player.prepare()
        }
    }

    inner class PlaybackStateListener : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            // The labels are padded to one width so the state column lines up across log lines.
            val stateString = when (playbackState) {
                ExoPlayer.STATE_IDLE -> "ExoPlayer.STATE_IDLE      -"
                ExoPlayer.STATE_BUFFERING -> "ExoPlayer.STATE_BUFFERING -"
                ExoPlayer.STATE_READY -> "ExoPlayer.STATE_READY     -"
                ExoPlayer.STATE_ENDED -> "ExoPlayer.STATE_ENDED     -"
                else -> "UNKNOWN_STATE             -"
            }
            Timber.i(
                "changed state to $stateString" +
                    " playWhenReady ${this@TeenagerModeLiveActivity.playWhenReady}",
            )
        }

        override fun onPlayerError(error: PlaybackException) {
            Timber.d("error: $error")
        }
    }

    companion object {
        const val EXTRA_PLAY_URL = "play_url"

        /**
         * Callers pass the URL through this helper, which stores it under EXTRA_PLAY_URL, the key
         * onCreate reads.
         */
        fun start(context: Context, url: String) {
            val intent = Intent(context, TeenagerModeLiveActivity::class.java)
            intent.putExtra(EXTRA_PLAY_URL, url)
            context.startActivity(intent)
        }
    }
}
