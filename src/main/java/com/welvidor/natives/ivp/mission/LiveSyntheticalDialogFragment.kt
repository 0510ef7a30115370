/*
 * Shows a dialog of four swipeable pages for one room: missions, activities, hot activities and
 * the fire rank, each built with the room id from the arguments. newInstance writes the arguments,
 * onAttach reads them back, and onViewCreated then builds the pager and the tab row. Taps and
 * swipes both end in updateTabSelection, which marks one tab selected and saves its position to
 * shared settings so a later opening can start there. Two activity-scoped view models drive the
 * badge dots on the task and fire tabs.
 */
package com.welvidor.natives.ivp.mission

import com.welvidor.natives.ivp.common.BaseDialogFragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import com.welvidor.ivp.core.util.SPUtil
import com.welvidor.natives.ivp.chatroom.adapter.LiveRankPagerAdapter
import com.welvidor.natives.ivp.common.bean.event.UserActionEvent
import com.welvidor.natives.ivp.mission.firerank.FireMissionFragment
import com.welvidor.natives.ivp.mission.firerank.FireMissionViewModel
import com.welvidor.natives.ivp.sdk.databinding.FragmentLiveSyntheticalBinding
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class LiveSyntheticalDialogFragment : BaseDialogFragment() {

    private val missionViewModel: LiveMissionViewModel by activityViewModels()
    private val fireMissionViewModel: FireMissionViewModel by activityViewModels()

    private var binding: FragmentLiveSyntheticalBinding? = null

    private var roomId: String = ""
    /**
     * When true, the saved tab is not restored and the hot icon is shown.
     */
    private var limited: Boolean = false
    /**
     * Requested start page; any value outside 0..3, such as -1, means none.
     */
    private var index: Int = -1

    /**
     * Throws IllegalStateException between onDestroyView and the next onCreateView, when binding
     * is null.
     */
    private fun getBinding(): FragmentLiveSyntheticalBinding = checkNotNull(binding)

    private fun scrollToPage(page: Int) {
        // The bound comes from the pager's current child views, so a tap does nothing while no
        // pages have been added.
        if (page in 0 until getBinding().syntheticalPager.childCount) {
            getBinding().syntheticalPager.setCurrentItem(page, false)
        }
    }

    private fun setupViewPager() {
        val mFragments = ArrayList<Fragment>()

        val taskTabFragment = LiveMissionFragment.newInstance(roomId)
        val activityTabFragment = LiveActivityFragment.newInstance(roomId, false)
        val hotTabFragment = LiveActivityFragment.newInstance(roomId, true)
        val fireRankTabFragment = FireMissionFragment.newInstance(roomId)

        mFragments.add(taskTabFragment)
        mFragments.add(activityTabFragment)
        mFragments.add(hotTabFragment)
        mFragments.add(fireRankTabFragment)
        val pagerAdapter = LiveRankPagerAdapter(childFragmentManager, mFragments)

        // Restore selected tab if possible
        var currentTab = 1
        // Order of choice: a valid index wins, then the saved tab unless limited, else page 1;
        // e.g. index -1 with limited false restores the stored value.
        if (index >= 0 && index < mFragments.size) {
            currentTab = index
        } else if (!limited) {
            currentTab = SPUtil.getDefault().getInt("synthetical_index")
        }

        getBinding().syntheticalPager.apply {
            adapter = pagerAdapter
            // Keeps all four pages alive, so switching tabs does not rebuild them.
            offscreenPageLimit = mFragments.size
            setCurrentItem(currentTab)
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    updateTabSelection(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }

        // The listener is added after setCurrentItem, so the first page never reaches
        // onPageSelected and must be marked here.
        updateTabSelection(currentTab)

        getBinding().tabActivityHotIcon.visibility = if (limited) View.VISIBLE else View.GONE

        getBinding().tabTask.setOnClickListener {
            scrollToPage(0)
        }
        getBinding().tabActivity.setOnClickListener {
            scrollToPage(1)
        }
        getBinding().tabHot.setOnClickListener {
            scrollToPage(2)
        }

        getBinding().tabFireRank.setOnClickListener {
            scrollToPage(3)
        }

        missionViewModel.hasReward.observe(viewLifecycleOwner) { hasReward ->
            getBinding().taskBadge.visibility = if (hasReward) View.VISIBLE else View.GONE
        }

        fireMissionViewModel.canCollectWood.observe(viewLifecycleOwner) { canCollectWood ->
            getBinding().fireBadge.visibility = if (canCollectWood) View.VISIBLE else View.GONE
        }
    }

    /**
     * Positions outside 0..3 leave the selection flags as they were but are still saved below.
     */
    private fun updateTabSelection(position: Int) {
        when (position) {
            0 -> {
                getBinding().tabTask.isSelected = true
                getBinding().tabActivity.isSelected = false
                getBinding().tabHot.isSelected = false
                getBinding().tabFireRank.isSelected = false
            }

            1 -> {
                getBinding().tabTask.isSelected = false
                getBinding().tabActivity.isSelected = true
                getBinding().tabHot.isSelected = false
                getBinding().tabFireRank.isSelected = false
            }

            2 -> {
                getBinding().tabTask.isSelected = false
                getBinding().tabActivity.isSelected = false
                getBinding().tabHot.isSelected = true
                getBinding().tabFireRank.isSelected = false
            }

            3 -> {
                getBinding().tabTask.isSelected = false
                getBinding().tabActivity.isSelected = false
                getBinding().tabHot.isSelected = false
                getBinding().tabFireRank.isSelected = true
            }
        }
        // Runs on the first call too, so a dialog opened with index 3 stores 3 even when limited.
        SPUtil.getDefault().putValue("synthetical_index", position)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A key absent from the bundle reads as "" for roomId, false for limited and 0 for index.
        arguments?.let {
            roomId = it.getString("roomId", "")
            limited = it.getBoolean(KEY_LIMITED)
            index = it.getInt(KEY_INDEX)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLiveSyntheticalBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    /**
     * Dropped so the fragment holds no views while its view is gone; getBinding fails from here
     * on.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        EventBus.f().v(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.f().A(this)
    }

    /**
     * Delivered on the main thread; dismissAllowingStateLoss also works after the state has been
     * saved, where dismiss would throw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserSendGift(userActionEvent: UserActionEvent) {
        // dismiss this dialog when the user sends a gift
        dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setFullWidth(getBinding().boundary)

        setupViewPager()
    }

    companion object {

        const val KEY_LIMITED = "limited"
        const val KEY_INDEX = "index"

        /**
         * Key strings must match those read in onAttach; limited has a default but index must
         * always be given.
         */
        fun newInstance(
            roomId: String,
            limited: Boolean = false,
            index: Int
        ): LiveSyntheticalDialogFragment {
            val fragment = LiveSyntheticalDialogFragment()
            val bundle = Bundle()
            bundle.putString("roomId", roomId)
            bundle.putBoolean(KEY_LIMITED, limited)
            bundle.putInt(KEY_INDEX, index)
            fragment.arguments = bundle
            return fragment
        }
    }
}
