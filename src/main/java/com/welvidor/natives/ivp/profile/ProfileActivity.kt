/*
 * Shows a user's profile page. onCreate reads the launch extras, attaches the app bar offset
 * listener and the toolbar and menu click listeners, and observes the profile, IM user, host and
 * post state through ProfileUiCallback instances that differ only by an index. Posts are requested
 * only for the user's own profile, while profile data is loaded in onResume. navigateToRoom either
 * closes the page or opens a live room, and onDestroy broadcasts a VideoPlayEvent(false) on the
 * default EventBus.
 */
package com.welvidor.natives.ivp.profile

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import com.welvidor.natives.ivp.databinding.ActivityProfileBinding as ProfileBinding
import app.love.ComponentBaseActivity
import app.login.ObserverWrapper
import app.post.PostViewModel
import app.report.ReportViewModel
import androidx.core.view.WindowInsetsCompat as WindowInsetsInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvidor.ivp.core.data.dao.BadgeDao
import com.welvidor.natives.ivp.common.bean.event.VideoPlayEvent
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import dagger.hilt.android.AndroidEntryPoint
import androidx.core.graphics.Insets as PersistentInsets
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import com.welvidor.rongim.clearUnreadStatus
import io.rong.imlib.model.Conversation
import profile.ProfileActivityClickListener
import profile.ProfileOffsetListener
import profile.ProfileUiCallback

/**
 * 用户主页
 */
@Route(path = "/app/activity/profile")
@AndroidEntryPoint
class ProfileActivity : ComponentBaseActivity(26) {

    /**
     * Assigned in setContentViewByBinding; any access before that throws
     * UninitializedPropertyAccessException, including from onApplyWindowInsets.
     */
    lateinit var binding: ProfileBinding

    val profileViewModel: ProfileViewModel by viewModels()

    val photoViewModel: ReportViewModel by viewModels()

    val badgeViewModel: PostViewModel by viewModels()

    /**
     * Java callers see the getter as userIdValue instead of getUserId.
     */
    @get:JvmName("userIdValue")
    var userId = 0
    var fromConversation = false
    var fromRoom = false
    var isSelfProfile = true

    var badgeDao: BadgeDao? = null
    var unusedCount: Int = 0

    override fun setContentViewByBinding() {
        binding = ProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Pushes both toolbars below the status bar and pads the root above the navigation bar, then
     * returns the insets unchanged. For example, a top inset of 24 gives each toolbar a topMargin
     * of 24.
     */
    override fun onApplyWindowInsets(
        contentView: View, rootView: View,
        windowInsets: WindowInsetsInfo, persistentInsets: PersistentInsets
    ): WindowInsetsInfo {
        binding.expandToolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            this.topMargin = persistentInsets.top
        }
        binding.shrinkToolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            this.topMargin = persistentInsets.top
        }
        binding.root.updatePadding(
            bottom = persistentInsets.bottom
        )
        return windowInsets
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras fall back to 0 and false.
        userId = intent.getIntExtra("userId", 0)
        fromConversation = intent.getBooleanExtra("from_conversation", false)
        fromRoom = intent.getBooleanExtra("from_room", false)
        // Compared through the view model's userId and current user, not through the userId
        // extra read above.
        isSelfProfile = profileViewModel.isSelf()
        binding.appBar.addOnOffsetChangedListener(ProfileOffsetListener(this))

        // The collapsed and expanded toolbars share click codes 2 and 3, so both states behave the
        // same.
        binding.shrinkToolbar.setNavigationOnClickListener(ProfileActivityClickListener(this, 2))
        binding.menu.setOnClickListener(ProfileActivityClickListener(this, 3))

        binding.expandToolbar.setNavigationOnClickListener(ProfileActivityClickListener(this, 2))
        binding.expandMenu.setOnClickListener(ProfileActivityClickListener(this, 3))

        profileViewModel.profile.observe(this, ObserverWrapper(3, ProfileUiCallback(this, 0)))
        profileViewModel.imUser.observe(this, ObserverWrapper(3, ProfileUiCallback(this, 3)))
        profileViewModel.host.observe(this, ObserverWrapper(3, ProfileUiCallback(this, 4)))

        with(badgeViewModel) {
            state.observe(this@ProfileActivity, ObserverWrapper(3, ProfileUiCallback(this@ProfileActivity, 5)))
        }

        val toastEventsFlow = photoViewModel.toastEventsFlow
        // The collection is tied to lifecycleScope, so it stops when the activity is destroyed.
        // Each emission shows one toast, and the emitted value is ignored.
        lifecycleScope.launch {
            toastEventsFlow.collect { _ ->
                // The report's success (always true) is told as the report dialogs tell it.
                Toast.makeText(this@ProfileActivity, com.welvidor.natives.emotion.R.string.imi_room_report_success, Toast.LENGTH_SHORT).show()
            }
        }

        // This asks the view model again instead of reading isSelfProfile, but the result is the
        // same check.
        if (profileViewModel.isSelf()) {
            // 是自己的主页，才请求post数据
            badgeViewModel.loadPosts()
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every return to the foreground, so profile data reload each time; the first
        // load also fetches posts.
        profileViewModel.loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().post(VideoPlayEvent(false))
    }

    /**
     * 从直播间进入时直接关闭主页，否则进入直播间
     */
    fun navigateToRoom(roomId: String) {
        // fromRoom is checked first, so when both flags are set the page just finishes and unread
        // status is left untouched.
        if (fromRoom) {
            finish()
            return
        }

        if (fromConversation) {
            // The private conversation is keyed by the view model's userId, turned into a string.
            clearUnreadStatus(profileViewModel.userId.toString(), Conversation.ConversationType.PRIVATE, true)
        }
        IvpCommonUtils.openLiveRoom(roomId)
    }
}
