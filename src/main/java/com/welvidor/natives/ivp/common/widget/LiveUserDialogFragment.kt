/*
 * Shows a live-room user card as a dialog and turns its buttons into follow, kick, shut, gift,
 * talk, chat, garage, profile and worship actions. The companion factories pack arguments that
 * onAttach unpacks. onViewCreated then subscribes to LiveUserDialogViewModel's card and action
 * streams before asking it to load. Each card emission rebuilds audienceInfo, which later clicks
 * and EventBus posts reuse, and bindUserInfo fills the views, hiding most of them for a mystery
 * user. The follow button is painted from three sources: the card's follows flag, the view model's
 * Follow action and a FocusIdDao lookup on every resume, so whichever runs last decides its look.
 */
package com.welvidor.natives.ivp.common.widget

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.welvidor.ivp.core.api.model.NetworkUserCardInfo
import com.welvidor.ivp.core.data.Badge
import com.welvidor.ivp.core.data.dao.BadgeDao
import com.welvidor.ivp.core.util.Log
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.ivp.core.util.intOrZero
import com.welvidor.ivp.core.util.limitNicknameLength
import com.welvidor.ivp.core.util.setLevelBadge
import com.welvidor.natives.ivp.chatroom.entity.WorshipBean
import com.welvidor.natives.ivp.chatroom.seal.SealDialogFragment
import com.welvidor.natives.ivp.chatroom.ui.dialog.WorshipDialogFragment
import com.welvidor.natives.ivp.common.adapter.UserBadgeAdapter
import com.welvidor.natives.ivp.common.bean.RoomAudienceInfo
import com.welvidor.natives.ivp.common.bean.event.UserActionEvent
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper
import com.welvidor.natives.ivp.common.util.NavUtil
import com.welvidor.natives.ivp.common.util.UserLevelUtils
import com.welvidor.natives.ivp.common.util.setThrottledClickListener
import com.welvidor.natives.ivp.relationship.FocusIdDao
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.DialogLiveUserBinding
import com.welvidor.natives.ivp.specialeffect.WelnoVoView
import com.welvidor.natives.ivp.user.badge.BadgeListActivity
import com.welvidor.natives.ivp.user.badge.BadgeViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * Hilt injects badgeDao, so the fragment must be attached to a Hilt-enabled activity before any
 * injected member is touched.
 */
@AndroidEntryPoint
class LiveUserDialogFragment : Hilt_LiveUserDialogFragment() {
    /**
     * Holds the view binding only between onCreateView and onDestroyView; it is null outside that
     * window.
     */
    private var _binding: DialogLiveUserBinding? = null
    /**
     * Throws NullPointerException when read outside the view's lifetime, so any callback that can
     * fire after onDestroyView must not reach it.
     */
    private val binding get() = _binding!!

    /**
     * onKicked is called once a kick succeeds, just before the dialog dismisses itself.
     */
    interface OnUserListener {
        fun onKicked()
    }

    /**
     * Stays 0 if the arguments carry no user id, because Bundle.getInt defaults to 0.
     */
    private var userId = 0
    private var roomId = ""
    /**
     * Only newInstance supplies this value; the other factories leave it 0, and it is only handed
     * on to SealDialogFragment.
     */
    private var sealId = 0
    /**
     * Left false by createForRoom, which puts no host flag in the bundle.
     */
    var isHost = false
    /**
     * Null until the first card arrives; garage and chat clicks return early while it is null, but
     * gift, talk and chat-button events are posted with it even if it is still null.
     */
    var audienceInfo: RoomAudienceInfo? = null
    var listener: OnUserListener? = null
    /**
     * Only createMysteryMan can set this to true.
     */
    private var isMysteryMan = false

    @Inject
    lateinit var badgeDao: BadgeDao

    private val viewModel: LiveUserDialogViewModel by viewModels()
    private val badgeViewModel: BadgeViewModel by viewModels()

    private val pinkColor = Color.parseColor("#F73DA2")

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Missing keys fall back to 0, false or, for roomId, an empty string via orEmpty, so every
        // field has a value before onCreateView runs.
        arguments?.let { args ->
            userId = args.getInt(USER_ID)
            sealId = args.getInt(SEAL_ID)
            roomId = args.getString("roomId").orEmpty()
            isHost = args.getBoolean("is_host")
            isMysteryMan = args.getBoolean("mystery_man")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogLiveUserBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views when the view is destroyed, since the fragment instance can outlive
        // its view.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the locally stored follow state on every resume, so it can override the look
        // that the card set earlier.
        checkFocusStatus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set before loading so the button is right even before any card arrives; bindUserInfo
        // applies the same rule again.
        binding.chatButton.isVisible = isHost && !isMysteryMan

        // The observers are registered before the load is requested, so the loaded card is
        // delivered to them.
        observeUserInfo()
        viewModel.loadUserInfo()

        bindClickListeners()
    }

    private fun observeUserInfo() {
        viewModel.userCardInfo.observe(viewLifecycleOwner) { info ->
            audienceInfo = info.toAudienceInfo(isHost, isMysteryMan)
            bindUserInfo(info)
        }
        viewModel.userAction.observe(viewLifecycleOwner) { action ->
            when (action) {
                // A successful kick notifies the listener first and then closes the card.
                UserAction.KickSuccess -> {
                    listener?.onKicked()
                    dismiss()
                }
                is UserAction.Follow -> updateFollowButton(action.followed)
                is UserAction.ShutSuccess -> {
                    binding.shutText.text = "恢复"
                    if (action.byUser) {
                        // Uses the state-loss-tolerant dismiss because this result can arrive
                        // after the activity has saved its state.
                        dismissAllowingStateLoss()
                    }
                }
                is UserAction.RecoverShutSuccess -> {
                    binding.shutText.text = "禁言"
                    if (action.byUser) {
                        dismissAllowingStateLoss()
                    }
                }
            }
        }
    }

    /**
     * Runs on each card emission and registers another badgeList observer each time, then requests
     * badges for that card's ids, guard type and rich level.
     */
    private fun observeBadges(info: NetworkUserCardInfo) {
        badgeViewModel.badgeList.observe(viewLifecycleOwner) { showBadges(it) }
        badgeViewModel.loadUserBadges(info.badgeIds, info.guardType, info.richLevel)
    }

    private fun bindClickListeners() {
        binding.giftButton.setOnClickListener {
            sendGift()
        }
        binding.carIcon.setOnClickListener {
            openGarage()
        }
        binding.sealText.setOnClickListener {
            openChat()
        }
        // Kick and shut use the throttled listener, so quick repeated taps do not send repeated
        // requests.
        binding.kickText.setThrottledClickListener {
            viewModel.kick()
        }
        binding.shutText.setThrottledClickListener {
            viewModel.toggleShut()
        }
        binding.talkText.setOnClickListener {
            // Tapping talk on your own card (userId equal to getUserId()) only shows a toast;
            // otherwise the dialog closes and event code 1 is posted.
            if (userId == getUserId()) {
                ToastUtil.showShortResource(R.string.imi_const_tip_nottakl_to_yourself)
            } else {
                dismiss()
                EventBus.getDefault().post(
                    UserActionEvent(1, audienceInfo)
                )
            }
        }
        binding.chatButton.setOnClickListener {
            // Same self check as talk, but posts event code 2.
            if (userId == getUserId()) {
                ToastUtil.showShortResource(R.string.imi_const_tip_nottakl_to_yourself)
            } else {
                dismiss()
                EventBus.getDefault().post(
                    UserActionEvent(2, audienceInfo)
                )
            }
        }
    }

    private fun openProfile(userId: Int) {
        NavUtil.openProfile(
            userId = userId,
            fromRoom = true
        )
    }

    /**
     * Needs a loaded card for the nickname; dismisses first, then routes to the garage list with
     * car_list_type 1 and the shown user's id.
     */
    private fun openGarage() {
        if (audienceInfo == null) return
        dismiss()
        ARouter
            .getInstance()
            .build("/app/activity/garage_list")
            .withInt("car_list_type", 1)
            .withInt("userId", userId)
            .withString("nickname", audienceInfo!!.name)
            .navigation()
    }

    private fun openChat() {
        // Chat is unavailable for a mystery user and before the card has loaded.
        if (isMysteryMan) return
        if (audienceInfo == null) return

        // The seal dialog is shown on the activity's fragment manager, so it survives this
        // dialog's dismissal; with no activity it only logs.
        activity?.let {
            SealDialogFragment.newInstance(
                userId = userId,
                targetNick = audienceInfo!!.name,
                roomId = roomId,
                sealId = sealId,
            ).show(it.supportFragmentManager, null)
        } ?: Log.d("activity null")

        dismiss()
    }

    private fun sendGift() {
        // Gift is refused on your own card; otherwise event code 0 is posted after dismissing.
        if (getUserId() == userId) {
            ToastUtil.showShortResource(R.string.imi_const_tip_sendgift_notself)
        } else {
            dismiss()
            EventBus.getDefault().post(
                UserActionEvent(0, audienceInfo)
            )
        }
    }

    private fun updateFollowButton(followed: Boolean) {
        // Followed state gives pink text with a pink stroke on a transparent background;
        // unfollowed state gives white text on a pink fill.
        if (followed) {
            binding.focusText.text = getString(com.welvidor.natives.ivp.resource.R.string.following)
            binding.focusText.setTextColor(pinkColor)
            binding.focusText.setStroke(pinkColor)
            binding.focusText.setBackgroundColor(0)
        } else {
            binding.focusText.text = getString(com.welvidor.natives.ivp.resource.R.string.follow)
            binding.focusText.setTextColor(Color.WHITE)
            binding.focusText.setBackgroundColor(pinkColor)
        }
    }

    private fun bindUserInfo(info: NetworkUserCardInfo) = binding.run {
        chatButton.isVisible = isHost && !isMysteryMan

        nickText.limitNicknameLength()
        // Mystery mode shows a placeholder avatar, removes the avatar click and hides identity
        // views, and the seal text is greyed and disabled.
        if (isMysteryMan) {
            avatarView.applyPlaceholder(drawableId = R.drawable.mystery_avatar)
            avatarView.setOnClickListener(null)
            nickText.text = getString(R.string.mystery_man)
            profileButton.isVisible = false
            focusText.isVisible = false
            richIcon.isVisible = false
            vipIcon.isVisible = false
            idText.isVisible = false
            worshipButton.isVisible = false
            carIcon.isVisible = false
            sealText.disableShutText()
            // isInvisible keeps the badge row's space in the layout, whereas the views above
            // collapse with isVisible = false.
            badgeList.isInvisible = true
        } else {
            // An absent or unparsable frame id becomes 0 through intOrZero.
            avatarView.loadAvatar(info.avatarFrameId.intOrZero(), info.avatar)
            avatarView.setOnClickListener {
                openProfile(info.userId)
            }
            nickText.text = info.nickName
            updateFollowButton(info.follows == 1)
            // On a host card the host level icon comes from level and the rich icon keeps its
            // layout state; on any other card the host icon is hidden and the rich icon shows
            // richLevel.
            if (isHost) {
                hostLevelIcon.setImageResource(
                    UserLevelUtils.getLevelIcon(info.level)
                )
            } else {
                hostLevelIcon.isVisible = false
                richIcon.setImageResource(
                    UserLevelUtils.getRichLevelIcon(info.richLevel)
                )
            }
            val grade = info.vipLevel
            // The VIP icon appears only for grades above 0, for example grade 3 shows the level-3
            // icon and grade 0 hides it.
            if (grade > 0) {
                vipIcon.isVisible = true
                vipIcon.setImageResource(
                    UserLevelUtils.getVipLevelIcon(grade)
                )
            } else {
                vipIcon.isVisible = false
            }
            idText.setLevelBadge(
                uid = info.userId,
                level = info.goodnum
            )
            val worship = info.worship.worship
            // The worship button appears only when the worship count is positive.
            worshipButton.isVisible = worship > 0
            val car = info.car
            // A car value of 0 hides the car icon; any other value is turned into an image URL and
            // loaded.
            if (car == 0) {
                carIcon.isVisible = false
            } else {
                val carUrl = UrlHelper.carPngUrl(car)
                BitmapHelper.loadImage(context, carIcon, carUrl)
            }
            observeBadges(info)
            focusText.setThrottledClickListener {
                if (getUserId() == userId) {
                    ToastUtil.showShortResource(R.string.imi_follow_self_tip)
                } else {
                    // For a host viewing a card it already follows, the dialog closes and an
                    // unfollow confirmation appears instead of toggling directly.
                    if (isHost && info.follows == 1) {
                        dismiss()
                        showUnfollowDialog()
                    } else {
                        viewModel.toggleFollow()
                    }
                }
            }
            profileButton.setOnClickListener {
                openProfile(info.userId)
            }
            worshipButton.setOnClickListener {
                showWorship(info)
                dismiss()
            }
        }
    }

    /**
     * Keeps only non-empty icons and caps them at six; for example, 8 badges with one empty icon
     * give 7 icons, of which the first 6 are shown.
     */
    private fun showBadges(badgeList: List<Badge>) {
        binding.badgeList.run {
            val icons = badgeList
                .map { badge -> badge.icon }
                .filter { icon -> icon.isNotEmpty() }
            val badgeIcons = if (icons.count() <= 6) {
                icons
            } else {
                icons.subList(0, 6)
            }
            val itemList = mutableListOf<String>()
            // A new adapter is built on every call, replacing whatever the list showed before.
            val adapter = UserBadgeAdapter(itemList)
            this.adapter = adapter
            adapter.addAll(badgeIcons)
            // Tapping any icon opens the full badge list, including badges whose icons were
            // filtered out, but only once a nickname is known.
            adapter.setOnItemClickListener { _, _ ->
                val nickname = audienceInfo?.name
                if (nickname != null) {
                    BadgeListActivity.start(
                        context = requireContext(),
                        nickname = nickname,
                        badgeList = ArrayList(badgeList)
                    )
                }
            }
        }
    }

    /**
     * Only the negative button calls cancelFollow; the positive button has no action attached.
     */
    private fun showUnfollowDialog() {
        LiveAlertDialog.Builder(context)
            .setMessage("取消关注后不能收到\n主播开播的通知哦~~")
            .setPositiveButton("继续关注", null)
            .setNegativeButton("取消关注") { _, _ ->
                viewModel.cancelFollow()
            }.create().show()
    }

    /**
     * userId in the bean takes getUserId(), while worshipUid takes the shown user's id; the
     * class's canonical name is used as the fragment tag.
     */
    private fun showWorship(info: NetworkUserCardInfo) {
        activity?.let {
            WorshipDialogFragment.newInstance(
                WorshipBean(
                    worshipNum = info.worship.worship,
                    remainNum = info.worship.surplus,
                    nickname = info.nickName,
                    avatarUrl = info.avatar,
                    userId = getUserId(),
                    worshipUid = userId,
                    roomId = roomId
                )
            ).show(it.supportFragmentManager, WorshipDialogFragment::class.java.canonicalName)
        }
    }

    /**
     * isHasAuthen mirrors isHost. follows and atRoom count as true only when equal to 1.
     */
    private fun NetworkUserCardInfo.toAudienceInfo(
        isHost: Boolean,
        isMysteryMan: Boolean,
    ): RoomAudienceInfo =
        RoomAudienceInfo(
            badgeIds = badgeIds,
            car = car,
            isFollow = follows == 1,
            guardType = guardType,
            isAtRoom = atRoom == 1,
            isMystery = isMysteryMan,
            isEmcee = isHost,
            isHasAuthen = isHost,
            name = nickName,
            avatarUrl = avatar,
            id = this.userId,
            goodNum = goodnum,
            level = level,
            richLevel = richLevel,
            vip = vipLevel,
        )

    private fun checkFocusStatus() {
        lifecycleScope.launch {
            // The DAO lookup runs on the IO dispatcher, and the button update then continues on
            // lifecycleScope's main dispatcher.
            val hasFocus = withContext(Dispatchers.IO) {
                FocusIdDao.containsFocusId(userId.toString())
            }
            updateFollowButton(hasFocus)
        }
    }

    /**
     * Greys out the text and makes it ignore clicks.
     */
    private fun TextView.disableShutText() {
        isEnabled = false
        setTextColor(Color.parseColor("#5D5D5D"))
    }

    /**
     * The factories differ only in which keys they write; any key they leave out falls back to its
     * default in onAttach.
     */
    companion object {
        @JvmStatic
        fun newInstance(
            userId: Int,
            roomId: String?,
            isCheckSeal: Int,
            isHost: Boolean
        ): LiveUserDialogFragment {
            // isCheckSeal is stored under SEAL_ID and becomes sealId.
            return LiveUserDialogFragment().apply {
                arguments = bundleOf(
                    USER_ID to userId,
                    "roomId" to roomId,
                    SEAL_ID to isCheckSeal,
                    IS_HOST to isHost,
                )
            }
        }

        /**
         * Writes no host, seal or mystery keys, so all three stay false or 0.
         */
        fun createForRoom(
            userId: Int,
            roomId: String?,
        ): LiveUserDialogFragment {
            return LiveUserDialogFragment().apply {
                arguments = bundleOf(
                    USER_ID to userId,
                    "roomId" to roomId,
                )
            }
        }

        /**
         * Writes no seal key, so sealId stays 0 for cards made here.
         */
        fun createMysteryMan(
            userId: Int,
            roomId: String?,
            isMysteryMan: Boolean,
            isHost: Boolean,
        ): LiveUserDialogFragment {
            return LiveUserDialogFragment().apply {
                arguments = bundleOf(
                    USER_ID to userId,
                    "roomId" to roomId,
                    "mystery_man" to isMysteryMan,
                    IS_HOST to isHost,
                )
            }
        }

        /**
         * These keys must match the literals read in onAttach; "is_host" is read there as a plain
         * string, and "roomId" and "mystery_man" have no constants.
         */
        private const val USER_ID = "userId"
        private const val SEAL_ID = "seal_id"
        private const val IS_HOST = "is_host"
    }
}
