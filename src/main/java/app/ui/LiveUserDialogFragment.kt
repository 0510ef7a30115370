/*
 * Shows a user card dialog for a room member: it reads the user, room and role flags from its
 * arguments, fills a badge list and a follow button, and wires the moderation buttons. The binding
 * exists only from onCreateView to onDestroyView. Badge data is loaded on every resume, from the
 * local BadgeDao for mystery users and from the view model for everyone else. Most action buttons
 * launch a lifecycle-bound coroutine, call the view model with sessionId, userId and roomId, show
 * any error message, and then dismiss the dialog.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import badge.BadgeListViewModel
import app.binding.VipPrivilegeBinding
import app.ui2.CommonUtils
import app.ui2.ToastUtils
import com.welvidor.ivp.core.data.dao.BadgeDao
import com.welvidor.natives.ivp.common.bean.RoomAudienceInfo
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.resource.R as ResourceR
import com.welvidor.natives.ivp.sdk.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * 用户点击头像 弹出的对话框
 */
@AndroidEntryPoint
class LiveUserDialogFragment : HiltBaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; binding reads it with !!, so it may be
     * used only within that span.
     */
    private var _binding: VipPrivilegeBinding? = null
    val binding get() = _binding!!

    /**
     * These defaults stay in place unless onAttach finds arguments; when it does, it overwrites
     * all of them.
     */
    @JvmField
    var userId: Int = 0
    @JvmField
    var sealId: Int = 0
    @JvmField
    var roomId: String = ""

    var isHost: Boolean = false
    var mysteryMan: Boolean = false
    /**
     * Set by the userCard observer and stays null until the first card arrives.
     */
    var audienceInfo: RoomAudienceInfo? = null

    @Inject
    lateinit var badgeDao: BadgeDao

    val roomViewModel: BadgeListViewModel by viewModels()
    val userViewModel: UserCardViewModel by viewModels()
    /**
     * One colour serves both follow states: as text and stroke when following, and as fill
     * otherwise.
     */
    private val accentColor = Color.parseColor("#F73DA2")
    /**
     * Captured once when the fragment is constructed and never refreshed afterwards.
     */
    val sessionId = CommonUtils.getCurrentUid()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Bundle getters return 0 or false for missing keys, and a missing roomId is replaced by
        // an empty string.
        this.arguments?.let {
            userId = it.getInt("userId")
            sealId = it.getInt("seal_id")
            roomId = it.getString("roomId") ?: ""
            isHost = it.getBoolean("is_host")
            mysteryMan = it.getBoolean("mystery_man")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated from dialog_live_user and bound with VipPrivilegeBinding, so that
        // layout must contain every id the binding reads.
        _binding = VipPrivilegeBinding.bind(inflater.inflate(R.layout.dialog_live_user, container, false))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The reference is dropped so the destroyed view hierarchy is not kept alive by the
        // fragment.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the badge list is fetched again each time the dialog returns to
        // the foreground.
        lifecycleScope.launch {
            // The four moderation entries are hidden only when mysteryMan is set.
            if (sessionId == 0 || mysteryMan) {
                binding.apply {
                    if (mysteryMan) {
                        preventMute.visibility = View.GONE
                        preventKick.visibility = View.GONE
                        broadcastRight.visibility = View.GONE
                        selectedIcons.visibility = View.GONE
                    }
                }
            }

            // The local list is wrapped as Success so both sources can go through the same when
            // below.
            val result =
                if (mysteryMan) AppCallResult.Success(badgeDao.getVipPrivilegeList())
                else roomViewModel.getVipPrivilegeList(sessionId, userId, roomId, isHost)
            when (result) {
                is AppCallResult.Success -> {
                    // On success a fresh adapter replaces any earlier one; on Error the list keeps
                    // whatever it already had.
                    binding.recyclerViewBadge.adapter = BadgeAdapter().apply {
                        updateData(result.data)
                    }
                }
                is AppCallResult.Error -> Unit
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ranking entry is shown only to a host viewing a user who is not a mystery user.
        binding.rankRights.run {
            this.visibility = if (isHost && !mysteryMan) View.VISIBLE else View.GONE
        }
        //用户资料信息
        userViewModel.userCard.observe(viewLifecycleOwner) {
            // Each new card refreshes the follow button from its isFollowing value.
            audienceInfo = it
            updateFollowState(it.isFollowing)
        }
        //关注信息
        userViewModel.apply {
            // Both followState and userCard call updateFollowState, so whichever emits last
            // decides the button's look.
            followState.observe(viewLifecycleOwner) { updateFollowState(it) }
            // getUserCard runs in the view model's scope, so it is not cancelled when this view is
            // destroyed.
            viewModelScope.launch { getUserCard() }
        }


        binding.preventMute.setOnClickListener {
            //禁言
            lifecycleScope.launchWhenCreated {
                // launchWhenCreated holds the block until the lifecycle reaches CREATED; dismiss
                // follows whether the call succeeds or fails.
                when (val result = roomViewModel.liveUserPrevent(sessionId, userId, roomId)) {
                    AppCallResult.Success -> Unit
                    is AppCallResult.Error -> result.showMessage()
                }
                // The dialog is dismissed once the request above has finished.
                this@LiveUserDialogFragment.dismiss()
            }
        }
        // The picker is shown only if fragmentManager is non-null, and this dialog dismisses right
        // away instead of waiting for the picker.
        binding.specialEmoji.setOnClickListener {
            //特殊表情
            this.fragmentManager?.let { fm ->
                LiveUserControllerSelectDialogFragment.newInstance(
                    userId = userId, is_host = isHost,
                    room_id = roomId
                )
                    .show(fm, "LiveUserControllerSelectDialogFragment")
            }
            dismiss()
        }
        binding.canOpenMultipleRooms.setOnClickListener {
            //开麦发言
            lifecycleScope.launchWhenCreated {
                // A success toast confirms the change; errors show their own message; in either
                // case the dialog dismisses afterwards.
                when (val result = roomViewModel.liveUserMultipleRooms(sessionId, userId, isHost)) {
                    AppCallResult.Success -> {
                        ToastUtils.showMessage("允许参加连麦")
                    }
                    is AppCallResult.Error -> result.showMessage()
                }
                this@LiveUserDialogFragment.dismiss()
            }
        }
        IvpCommonUtils.setOnClickAction(binding.selectedIcons) {
            //特殊图标
            if (isHost) {
                lifecycleScope.launchWhenCreated {
                    when (val result = roomViewModel.getSelectedIconList()) {
                        is AppCallResult.Success -> {
                            // The icon picker receives the fetched list and roomId and is shown
                            // only if a fragment manager is still available.
                            this@LiveUserDialogFragment.fragmentManager?.let { fm ->
                                LiveUserControllerSelectIconDialogFragment
                                    .newInstance(
                                        result.data,
                                        roomId,
                                    )
                                    .show(fm, "LiveUserControllerSelectIconDialogFragment")
                            }
                        }
                        is AppCallResult.Error -> result.showMessage()
                    }
                    this@LiveUserDialogFragment.dismiss()
                }
            }
        }
        IvpCommonUtils.setOnClickAction(binding.preventKick) {
            //踢用户
            lifecycleScope.launchWhenCreated {
                // roomId must parse as an Int here, since toInt() throws otherwise.
                when (val result = roomViewModel.liveUserKick(sessionId, userId, roomId.toInt())) {
                    AppCallResult.Success -> {
                        ToastUtils.showMessage("已经踢用户出房间")
                    }
                    is AppCallResult.Error -> result.showMessage()
                }
                this@LiveUserDialogFragment.dismiss()
            }
        }
        binding.broadcastRight.setOnClickListener {
            //广播权限
            lifecycleScope.launchWhenCreated {
                // This call also needs a numeric roomId for toInt().
                when (val result = roomViewModel.getBroadCastPrivilege(sessionId, userId, roomId.toInt())
                    ) {
                    AppCallResult.Success -> Unit
                    is AppCallResult.Error -> result.showMessage()
                }
                this@LiveUserDialogFragment.dismiss()
            }
        }
        binding.rankRights.setOnClickListener {
            //设置排行榜
            lifecycleScope.launchWhenCreated {
                // The returned text is trimmed and split on '&', so " a&b " becomes the two
                // entries "a" and "b" for the controller dialog.
                val content = roomViewModel.getRankRoomPersionBalls(userId.toString())
                LiveUserControllerDialogFragment
                    .newInstance(
                        content.trim().split("&").toTypedArray(),
                        userId,
                        roomId
                    )
                    .show(this@LiveUserDialogFragment.parentFragmentManager, "LiveUserControllerDialogFragment")
                this@LiveUserDialogFragment.dismiss()
            }
        }
    }

    /**
     * When following, the button gets accent text and stroke on a transparent background;
     * otherwise it gets white text on an accent fill.
     */
    fun updateFollowState(following: Boolean) {
        if (following) {
            binding.invisibleRight.apply {
                text = getString(ResourceR.string.following)
                setTextColor(accentColor)
                setStroke(accentColor)
                setBackgroundColor(Color.TRANSPARENT)
            }
        } else {
            binding.invisibleRight.apply {
                text = getString(ResourceR.string.follow)
                setTextColor(Color.WHITE)
                setBackgroundColor(accentColor)
            }
        }
    }

}
