/*
 * Shows a room's mission list and routes taps on its rows to login, web pages, recharge, gifts,
 * following and other room actions. The room id is read from the arguments in onAttach. The list
 * comes from a view model scoped to the host activity; the fragment requests it each time its view
 * is created and appends every emitted list to the adapter. Claiming a reward or following patches
 * the tapped row in place and reports the mission complete. Several actions close the enclosing
 * dialog and call into the host activity, which must be a RoomLayoutInitActivity.
 */
package com.welvidor.natives.ivp.mission

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.chatroom.entity.MissionModel
import com.welvidor.natives.ivp.chatroom.gift.data.GiftTab
import com.welvidor.natives.ivp.chatroom.ui.showWebViewDialog
import com.welvidor.natives.ivp.common.activity.IvpWebViewActivity
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper
import com.welvidor.natives.ivp.common.util.NavUtil
import com.welvidor.natives.ivp.common.util.ThreeMarketUtil
import com.welvidor.natives.ivp.sdk.databinding.FragmentLiveMissionBinding

/**
 * 直播间任务列表。
 */
class LiveMissionFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: FragmentLiveMissionBinding? = null
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity, so mission state is shared with it and outlives this fragment's
     * view.
     */
    private val viewModel: LiveMissionViewModel by activityViewModels()

    private lateinit var missionAdapter: LiveMissionAdapter

    private val marketUtil = ThreeMarketUtil()
    private var roomId: String = ""

    companion object {
        fun newInstance(roomId: String): LiveMissionFragment = LiveMissionFragment().apply {
            arguments = Bundle().apply { putString("roomId", roomId) }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With no arguments the current empty value is kept, and a missing key also yields an
        // empty string.
        roomId = arguments?.getString("roomId", "") ?: roomId
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLiveMissionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupRecyclerView must run before observeMissions, because the observer can fire at once
        // with a held value and it uses the lateinit adapter.
        setupRecyclerView()
        observeMissions()
        viewModel.getMissionList()
    }

    private fun setupRecyclerView() {
        missionAdapter = LiveMissionAdapter(onItemClick = { position, item ->
            handleMissionClick(position, item)
        }, onObtainClick = { type, position, missionId ->
            viewModel.obtainMissionPrice(type, roomId, missionId) {
                // 领取成功后刷新单个任务状态
                val item = missionAdapter.getData()[position] as? LiveMissionUIModel.Mission
                // The position is captured when the tap happens and the row is read again in the
                // callback; if that row is not a Mission entry, nothing changes. Otherwise the
                // model's status is set to 2 in place, only that row is redrawn, and the view
                // model is told the mission id is complete.
                item?.let {
                    val model = it.mission
                    model.status = 2
                    missionAdapter.notifyItemChanged(position)
                    viewModel.completeMission(model.id)
                }
            }
        }, onDetailClick = { item -> showPrizeDialog(item) })
        binding.missionList.adapter = missionAdapter
    }

    private fun observeMissions() {
        viewModel.missions.observe(viewLifecycleOwner) { list ->
            appendMissions(list)
        }
    }

    private fun appendMissions(list: List<LiveMissionUIModel>) {
        // Adds to the rows already shown instead of replacing them.
        missionAdapter.addAll(list)
    }

    private fun handleMissionClick(position: Int, item: MissionModel) {
        // 根据 guideId 分发跳转；guideId 为 0 时再按任务 id 分发。
        when (item.guideId) {
            // guideId 0 dispatches on the mission id; ids other than 1, 13, 5 and 6 do nothing.
            0 -> {
                when (item.id) {
                    1 -> {
                        NavUtil.openLogin()
                    }

                    13 -> {
                        val url = UrlHelper.liaoMeiUrl(roomId)
                        // Opens the page in a dialog and then closes the enclosing mission dialog.
                        showWebViewDialog(this, url)
                        dismiss()
                    }

                    5 -> {
                        openThreeMarket()
                    }

                    6 -> {
                        ARouter.getInstance().build("/app/activity/bind_mobile").navigation()
                    }
                }
            }

            1 -> {
                // 打开充值页
                getRoomActivity().onRecharge(51, item.rechargeAmount)
            }

            // Closes the mission dialog before showGiftReward picks which gift panel to open.
            2 -> {
                dismiss()
                showGiftReward(item)
            }

            3 -> {
                // 关注主播后在本地更新任务进度
                getRoomActivity().onFollow()
                // Works like the claim callback, but progress becomes "1/1" and status becomes 1;
                // rows that are not Mission entries are left untouched.
                val mission = missionAdapter.getData()[position] as? LiveMissionUIModel.Mission
                mission?.mission?.let {
                    it.process = "1/1"
                    it.status = 1
                    missionAdapter.notifyItemChanged(position)
                    viewModel.completeMission(item.id)
                }
            }

            5 -> {
                dismiss()
                getRoomActivity().showRollerDialogFragment()
            }

            6 -> {
                dismiss()
                getRoomActivity().onSealHost()
            }

            // Unlike guide types 5 and 6, this leaves the mission dialog open.
            7 -> {
                getRoomActivity().showLiveSyntheticalFragment(3)
            }

            else -> {
                // 其余引导类型以 guideUrl 打开 H5
                if (item.guideUrl.isNotEmpty()) {
                    // A guide type not listed above with an empty guideUrl does nothing.
                    IvpWebViewActivity.start(requireContext(), item.guideUrl, item.guideName, null)
                }
            }
        }
    }

    private fun openThreeMarket() {
        marketUtil.showMarketPrompt(requireContext())
    }

    private fun showGiftReward(item: MissionModel) {
        val ra = getRoomActivity()
        when {
            // lucky takes precedence over giftId: with lucky true and giftId 7, the lucky tab
            // opens, not gift 7.
            item.lucky -> ra.showGiftFragment(GiftTab.LUCKY.value)

            item.giftId > 0 -> ra.showGiftFragment(navGiftId = item.giftId)

            else -> {
                /* 无礼物可送 */
            }
        }
    }

    private fun showPrizeDialog(item: MissionModel) {
        LiveMissionPrizeDialogFragment.newInstance(item).show(childFragmentManager, null)
    }

    /**
     * Closes the enclosing DialogFragment only when this fragment is nested in one; otherwise
     * nothing happens. The state-loss variant lets it run even after state has been saved.
     */
    private fun dismiss() {
        (parentFragment as? DialogFragment)?.dismissAllowingStateLoss()
    }

    /**
     * The unchecked cast throws ClassCastException if the host is any other activity.
     */
    private fun getRoomActivity(): RoomLayoutInitActivity = activity as RoomLayoutInitActivity
}
