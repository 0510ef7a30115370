/*
 * Plays a single video URL from the launching intent in a full-screen PlayerView, looping it with
 * no on-screen controls, and can show a guest-mode overlay with its own close button.
 * setContentViewByBinding inflates the layout and fills binding, which onCreate reads right after
 * super.onCreate, so binding must be set by then. The player is built on the first onResume,
 * paused in onPause, resumed on later onResume calls and released in onDestroy. The activity is
 * registered with EventBus for its whole life, so an ExitActivityEvent naming this class closes
 * it.
 */
package com.welvidor.natives.emotion

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.graphics.Insets
import androidx.core.net.toUri
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.viewbinding.ViewBindings
import app.di.PlayerEventListener
import app.ui.SimpleLiveBinding
import app.ui2.WindowUtils
import com.google.android.material.button.MaterialButton
import com.welvidor.ivp.core.base.BaseActivity
import com.welvidor.natives.ivp.common.bean.event.ExitActivityEvent
import com.welvidor.natives.ivp.common.util.IvpCommonUtils.setOnClickAction
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SimpleLiveActivity : BaseActivity() {

    private var player: ExoPlayer? = null

    private var eventListener: PlayerEventListener? = null

    /**
     * Used only when the player is first prepared; later resumes pass true directly.
     */
    private val playWhenReady = true

    private lateinit var playerView: PlayerView

    private lateinit var binding: SimpleLiveBinding

    private var playUrl: String? = null

    private var guestMode: Boolean = false

    /**
     * Runs before content is set, so the system bars get the dark style and colour from the first
     * frame.
     */
    override fun beforeOnCreate() {
        unLightStatusBar()
        WindowUtils.setSystemBarStyle(this, Color.parseColor("#321E0A"))
    }

    override fun onApplyWindowInsets(
        contentView: View,
        rootView: View,
        windowInsets: WindowInsetsCompat,
        persistentInsets: Insets
    ): WindowInsetsCompat {
        // Only the top inset is applied, as padding on the content view; the existing left, right
        // and bottom padding is kept, and returning CONSUMED stops the insets reaching child
        // views.
        val statusBar = persistentInsets.top
        contentView.setPadding(contentView.paddingLeft, statusBar, contentView.paddingRight, contentView.paddingBottom)
        return WindowInsetsCompat.CONSUMED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy; without it, onExit is never delivered.
        EventBus.getDefault().register(this)
        playUrl = intent.getStringExtra("play_url")
        // A missing or empty URL throws IllegalArgumentException here, so the player is never
        // built without a URI.
        require(!playUrl.isNullOrEmpty())
        guestMode = intent.getBooleanExtra("guest_mode", false)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // The gradient's top colour matches the system bar colour set in beforeOnCreate.
        binding.bottomBg.background = GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP,
            intArrayOf(Color.parseColor("#2E0451"), Color.parseColor("#321E0A"))
        )
        // The group is made visible only in guest mode; otherwise it keeps the visibility set in
        // the layout.
        if (guestMode) {
            binding.guestModeGroup.visibility = View.VISIBLE
            binding.closeGuestMode.setOnClickAction {
                finish()
            }
        }
        playerView = binding.videoView
        // Created once and attached to the player in onResume.
        eventListener = PlayerEventListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // The player is released but the field is not cleared.
        player?.release()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExit(event: ExitActivityEvent) {
        // Events naming any other class are ignored.
        if (event.clazz == SimpleLiveActivity::class.java) {
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing keeps the player and its media, so the next onResume only restarts playback.
        player?.setPlayWhenReady(false)
    }

    override fun onResume() {
        super.onResume()
        // The first resume builds and prepares the player; every later resume takes the else
        // branch.
        if (player == null) {
            if (player == null) {
                player = ExoPlayer.Builder(this@SimpleLiveActivity)
                    .build()
            }
            playerView.setUseController(false)
            playerView.setPlayer(player)
            // playUrl is non-empty after onCreate, so the media item is always set here.
            playUrl?.toUri()?.let { uri ->
                val mediaItem = MediaItem.fromUri(uri)
                player!!.run {
                    setPlayWhenReady(playWhenReady)
                    setMediaItem(mediaItem)
                    // REPEAT_MODE_ONE loops the single item.
                    setRepeatMode(Player.REPEAT_MODE_ONE)
                    // The listener is added only while the player is being set up, so it is never
                    // added twice.
                    addListener(eventListener!!)
                    prepare()
                }
            }
        } else {
            player?.setPlayWhenReady(true)
        }
    }

    override fun setContentViewByBinding() {
        // Each lookup stores its ID in id before searching, so the exception below names the first
        // view that is missing.
        val inflate = layoutInflater.inflate(R.layout.activity_simple_live, null, false)
        var id = R.id.bottom_bg
        val bottomBg = ViewBindings.findChildViewById<ImageView>(inflate, id)
        if (bottomBg != null) {
            id = R.id.close_guest_mode
            val closeGuestMode = ViewBindings.findChildViewById<MaterialButton>(inflate, id)
            if (closeGuestMode != null) {
                id = R.id.guest_mode_group
                val guestModeGroup = ViewBindings.findChildViewById<Group>(inflate, id)
                if (guestModeGroup != null) {
                    id = R.id.guest_mode_hint
                    // The hint only has to exist; it is not kept in the binding.
                    if (ViewBindings.findChildViewById<TextView>(inflate, id) != null) {
                        id = R.id.toolbar
                        val toolbar = ViewBindings.findChildViewById<Toolbar>(inflate, id)
                        if (toolbar != null) {
                            id = R.id.videoView
                            val videoView = ViewBindings.findChildViewById<PlayerView>(inflate, id)
                            if (videoView != null) {
                                binding = SimpleLiveBinding(
                                    inflate as ConstraintLayout,
                                    bottomBg,
                                    closeGuestMode,
                                    guestModeGroup,
                                    toolbar,
                                    videoView,
                                )
                                setContentView(inflate)
                                return
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when one of the required views is not found in the inflated layout.
        throw NullPointerException(
            "Missing required view with ID: ${
                inflate.resources.getResourceName(
                    id
                )
            }"
        )
    }
}
