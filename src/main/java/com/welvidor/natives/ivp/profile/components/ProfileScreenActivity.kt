/*
 * Hosts a profile screen drawn by Compose inside a plain FrameLayout, and turns view-model events
 * into navigation and toasts. onCreate reads the launch extras, decides once whether the profile
 * is the user's own, creates a player pool and starts three collectors in lifecycleScope. Refresh
 * events and every resume reload the profile, chat targets open a ConversationActivity, and toast
 * events show a report-success message. isOwnProfile must be set in onCreate before the menu or
 * post loading rely on it. The player pool is released in onDestroy.
 */
package com.welvidor.natives.ivp.profile.components

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ComposeView
import app.profile2.ProfileScreenAction
import app.profile2.ProfileScreenContent
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import badge.BadgeListViewModel
import app.love.ComponentBaseActivity
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.common.bean.ProfileInfo
import com.welvidor.natives.ivp.common.bean.event.VideoPlayEvent
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.rongim.clearUnreadStatus
import com.welvidor.rongim.conversation.ConversationActivity
import kotlinx.coroutines.flow.receiveAsFlow
import io.rong.imlib.model.Conversation
import com.welvidor.natives.ivp.post.Post
import com.welvidor.natives.ivp.specialeffect.MP4View
import androidx.compose.ui.platform.ViewCompositionStrategy
import config.ConfigViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import app.gallery.GalleryViewModel
import androidx.core.graphics.Insets as SystemInsets
import kotlinx.coroutines.launch
import app.playerpool.PlayerPool
import app.post.PostStateHolder
import app.post.PostViewModel
import profile.ProfileViewModel
import app.post.ui.RecommendedEmceeViewModel
import app.report.ReportViewModel
import app.reward.RewardFragment
import app.ui2.SharedPrefs
import app.ui2.ToastUtils
import androidx.core.view.WindowInsetsCompat as WindowInsetsInfo

@AndroidEntryPoint
class ProfileScreenActivity : ComponentBaseActivity(29) {
    private val userViewModel: BadgeListViewModel by viewModels()
    val giftViewModel: GalleryViewModel by viewModels()
    val relationViewModel: ConfigViewModel by viewModels()
    val galleryViewModel: ReportViewModel by viewModels()
    val rewardViewModel: RecommendedEmceeViewModel by viewModels()
    val profileViewModel: ProfileViewModel by viewModels()

    /**
     * Set from the "from_conversation" extra. When true, entering a room first clears the unread
     * status of this user's private conversation.
     */
    var fromConversation = false
    private var fromRoom = false
    private var rootLayout: FrameLayout? = null

    /**
     * Decided once in onCreate from profileViewModel. It picks the menu action and whether posts
     * are loaded.
     */
    var isOwnProfile = false
    /**
     * Null until onCreate and again after onDestroy, which releases it.
     */
    var videoPlayer: PlayerPool? = null
    var mp4View: MP4View? = null
    val playerViewModel: PostViewModel by viewModels()

    /**
     * The root is a FrameLayout holding one ComposeView that fills it. The root is kept in
     * rootLayout.
     */
    override fun setContentViewByBinding() {
        rootLayout = FrameLayout(this).apply {
            addView(
                ComposeView(this@ProfileScreenActivity).apply {
                    setViewCompositionStrategy(ViewCompositionStrategy.Default)
                    setContent(composableLambdaInstance(-1, true, ProfileScreenContent(this@ProfileScreenActivity, 0)) as @Composable () -> Unit)
                },
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                ),
            )
        }

        setContentView(rootLayout)
    }

    /**
     * Applies no padding or margin here and hands the insets back unchanged, without consuming
     * them.
     */
    override fun onApplyWindowInsets(
        contentView: View,
        rootView: View,
        windowInsets: WindowInsetsInfo,
        persistentInsets: SystemInsets,
    ): WindowInsetsInfo {
        return windowInsets
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The user id extra is read but not kept by this screen.
        intent.getIntExtra("userId", 0)
        fromConversation = intent.getBooleanExtra("from_conversation", false)
        fromRoom = intent.getBooleanExtra("from_room", false)
        isOwnProfile = profileViewModel.isSelfProfile()

        // Uses the "post_auto_play" preference, which reads as true when the key has never been
        // written.
        PostStateHolder.setFollowed(
            SharedPrefs.getInstance("").preferences.getBoolean("post_auto_play", true),
        )

        videoPlayer = PlayerPool(this, 6)
        // Only the user's own profile loads posts up front.
        if (isOwnProfile) {
            playerViewModel.loadPosts()
        }

        val refreshEvents = profileViewModel.refreshEvents
        // Every refresh event reloads the profile. The collectors run in lifecycleScope, so they
        // stop when the activity is destroyed.
        lifecycleScope.launch {
            refreshEvents.collect { profileViewModel.refreshProfile() }
        }
        lifecycleScope.launch {
            // The channel is read as a flow, so each queued target is delivered once. It opens a
            // conversation with the target passed as "target_user".
            profileViewModel.chatTargets.receiveAsFlow().collect {
                startActivity(Intent(this@ProfileScreenActivity, ConversationActivity::class.java).putExtra("target_user", it))
            }
        }
        val toastEvents = galleryViewModel.toastEventsFlow
        lifecycleScope.launch {
            // Each emission shows the same report-success string, whatever value the flow carries.
            toastEvents.collect { ToastUtils.show(R.string.imi_room_report_success) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one right after onCreate, so returning from
        // another screen shows fresh data.
        profileViewModel.refreshProfile()
    }

    /** The top bar's more button: the own profile opens photo management, another's the shield prompt. */
    fun onMenuClick() {
        ProfileScreenAction(this, if (isOwnProfile) 2 else 4).invoke()
    }

    /**
     * There are three cases. Opened from a room, it only finishes. Opened from a conversation, it
     * clears unread status and then opens the room. Otherwise it opens info.roomId directly.
     */
    fun onEnterRoom(info: ProfileInfo) {
        // Opened from a live room, closing returns there instead of stacking a second room.
        if (fromRoom) {
            finish()
            return
        }
        if (fromConversation) {
            clearUnreadStatus(profileViewModel.userId.toString(), Conversation.ConversationType.PRIVATE, true)
        }
        IvpCommonUtils.openLiveRoom(info.roomId)
    }

    /**
     * The user's own post gets a toast and no dialog. Otherwise a RewardFragment receives the post
     * under "post", and a submit dismisses it and shows a success toast.
     */
    fun showRewardDialog(post: Post) {
        if (rewardViewModel.isCurrentUser(post.userId)) {
            ToastUtils.show("不能给自己打赏哦~")
            return
        }
        val fragment =
            RewardFragment()
                .apply {
                    arguments = bundleOf("post" to post)
                    onSubmit = { _, _ ->
                        dismiss()
                        ToastUtils.show(R.string.post_reward_success)
                    }
                }

        fragment.show(supportFragmentManager, null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Nulling after release means later code sees no player. The default EventBus then
        // receives VideoPlayEvent(false).
        videoPlayer?.release()
        videoPlayer = null

        EventBus.getDefault().post(VideoPlayEvent(false))
    }
}
