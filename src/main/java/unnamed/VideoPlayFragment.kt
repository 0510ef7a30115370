/*
 * Plays one video URL in a looping ExoPlayer inside a fragment. The player is built and prepared
 * in onResume and released in onPause; the position, item index and playWhenReady are saved in
 * between, so a resume continues where it stopped. onCreateView binds the views by hand, shows the
 * back icon when the host is VideoPlayActivity, and starts a spinner that PlayerListener kind 0
 * stops once playback is ready. The "video_url" argument is required, and newInstance sets it.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.PlayerView
import androidx.viewbinding.ViewBindings
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.common.bean.event.VideoPlayEvent
import com.welvidor.natives.ivp.profile.media.VideoPlayActivity
import androidx.swiperefreshlayout.widget.CircularProgressDrawable as LoadingDrawable
import com.welvidor.natives.ivp.databinding.FragmentVideoPlayBinding
import org.greenrobot.eventbus.EventBus
import com.welvidor.ivp.core.util.createLoadingDrawable

class VideoPlayFragment : Fragment() {
    /**
     * This is non-null only between onCreateView and onDestroyView.
     */
    var binding: FragmentVideoPlayBinding? = null
    /**
     * Set in onCreateView; onResume reads it, so onResume must run after the view exists.
     */
    lateinit var playerView: PlayerView
    /**
     * A player exists only from onResume to onPause and is null otherwise.
     */
    var player: ExoPlayer? = null
    /**
     * The index and position are saved in onPause and passed to seekTo in onResume; they start at
     * 0, so the first play begins at the start.
     */
    var currentWindow = 0
    var playbackPosition = 0L
    /**
     * Created in onCreateView with kind 0; onPause and onResume dereference it with !!.
     */
    var playerListener: PlayerListener? = null
    var videoUrl: String? = null
    var loadingDrawable: LoadingDrawable? = null
    /**
     * Starts true so the first play begins on its own, then holds the value seen at the last
     * pause.
     */
    var playWhenReady = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        videoUrl = arguments?.getString("video_url")
        arguments?.getInt("index")
        // A missing URL fails at attach time, before any view or player is built.
        if (videoUrl == null) {
            throw IllegalArgumentException("must parse video url as argument")
        }
        // An event is posted on every attach.
        EventBus.getDefault().post(VideoPlayEvent(true))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_video_play, container, false)
        // id always holds the last ID looked up, so the exception names the missing view. For
        // example, if video_loading_view is absent, id is R.id.video_loading_view when the throw
        // runs.
        var id = R.id.back_icon
        val backIcon = ViewBindings.findChildViewById<ImageView>(view, id)
        if (backIcon != null) {
            id = R.id.video_loading_view
            val loadingView = ViewBindings.findChildViewById<ImageView>(view, id)
            if (loadingView != null) {
                val root = view as ConstraintLayout
                id = R.id.videoView
                val videoView = ViewBindings.findChildViewById<PlayerView>(view, id)
                if (videoView != null) {
                    binding = FragmentVideoPlayBinding(root, backIcon, loadingView, root, videoView)
                    playerView = videoView
                    playerListener = PlayerListener(0, this)
                    // The back icon is made visible and wired to finish only when the host is
                    // VideoPlayActivity; other hosts keep the layout's visibility.
                    val videoPlayActivity = activity as? VideoPlayActivity
                    if (videoPlayActivity != null) {
                        val backIconView = binding!!.backIcon
                        backIconView.visibility = View.VISIBLE
                        backIconView.setOnClickListener { videoPlayActivity.finish() }
                    }
                    // The spinner runs from now until the listener sees STATE_READY or until
                    // onDestroyView.
                    val loadingDrawable = createLoadingDrawable(requireContext(), -1)
                    binding!!.videoLoadingView.setImageDrawable(loadingDrawable)
                    loadingDrawable.start()
                    this.loadingDrawable = loadingDrawable
                    return binding!!.rootView
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The drawable and binding are dropped so nothing holds the destroyed view.
        loadingDrawable?.stop()
        loadingDrawable = null
        binding = null
    }

    override fun onPause() {
        super.onPause()
        val exoPlayer = player
        if (exoPlayer != null) {
            // These values are captured before release, so the next onResume can restore them.
            playbackPosition = exoPlayer.currentPosition
            currentWindow = exoPlayer.currentMediaItemIndex
            playWhenReady = exoPlayer.playWhenReady
            // The listener is removed before release so no further callbacks reach this fragment.
            exoPlayer.removeListener(playerListener!!)
            exoPlayer.stop()
            exoPlayer.release()
            player = null
        }
    }

    override fun onResume() {
        super.onResume()
        if (player == null) {
            if (player == null) {
                val builder = ExoPlayer.Builder(requireContext())
                // Buffer sizes in ms: min 1000 and max 1000; playback starts after 500 ms
                // buffered, and after 1000 ms following a rebuffer.
                val loadControl = DefaultLoadControl.Builder()
                    .setBufferDurationsMs(1000, 1000, 500, 1000)
                    .build()
                builder.setLoadControl(loadControl)
                // The selector uses the default parameters with forced highest bitrate turned off
                // and an adaptive selection factory, so it can switch track quality.
                val trackSelector = DefaultTrackSelector(
                    requireContext(),
                    DefaultTrackSelector(requireContext()).parameters
                        .buildUpon()
                        .setForceHighestSupportedBitrate(false)
                        .build(),
                    AdaptiveTrackSelection.Factory()
                )
                builder.setTrackSelector(trackSelector)
                player = builder.build()
            }
            playerView.player = player
            playerView.hideController()
            playerView.controllerAutoShow = false
            // A tap toggles play and pause. The player is read at click time, so a tap after
            // onPause finds null and does nothing.
            playerView.videoSurfaceView?.setOnClickListener {
                val exoPlayer = player ?: return@setOnClickListener
                if (exoPlayer.isPlaying) exoPlayer.pause() else exoPlayer.play()
            }
            // onAttach guarantees that videoUrl is not null here.
            val mediaItem = MediaItem.fromUri(Uri.parse(videoUrl))
            val exoPlayer = player!!
            // The media item, repeat mode, seek and listener are all set before prepare, so the
            // listener sees the move to READY. REPEAT_MODE_ONE loops the single item.
            exoPlayer.playWhenReady = playWhenReady
            exoPlayer.setMediaItem(mediaItem)
            exoPlayer.repeatMode = Player.REPEAT_MODE_ONE
            exoPlayer.seekTo(currentWindow, playbackPosition)
            exoPlayer.addListener(playerListener!!)
            exoPlayer.prepare()
        }
    }

    companion object {
        /** A fragment that plays [videoUrl]; the index argument is left at its default 0. */
        @JvmStatic
        fun newInstance(videoUrl: String): VideoPlayFragment {
            // Only "video_url" is put, so getInt("index") in onAttach reads its default 0.
            val fragment = VideoPlayFragment()
            fragment.arguments = Bundle().apply { putString("video_url", videoUrl) }
            return fragment
        }
    }
}
