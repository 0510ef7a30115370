/*
 * Shows a four-page ranking dialog. newInstance stores the arguments, onAttach reads them back,
 * and setupViewPager builds the pager and wires four tab views to it. updateTabSelection keeps the
 * tab highlight and the top background in step with the current page. Tab clicks only move the
 * pager, and the highlight then changes through the page-change callback. While started, the
 * fragment listens on the default EventBus and closes itself on any UserActionEvent.
 */
package com.welvidor.natives.ivp.chatroom.rank

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.welvidor.natives.ivp.common.bean.event.UserActionEvent
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.FragmentLiveRankBinding
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class LiveRankDialogFragment : Hilt_LiveRankDialogFragment() {

    /**
     * Valid only between onCreateView and onDestroyView; every binding!! below assumes a live
     * view.
     */
    private var binding: FragmentLiveRankBinding? = null

    private var selectedPosition = 0
    private var hostId = 0
    private var guardianType = 0
    private var roomId = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without arguments the defaults stay: position 0, ids 0 and an empty room id; getInt also
        // yields 0 for a missing key.
        arguments?.let {
            selectedPosition = it.getInt(SELECTED_POSITION_KEY)
            hostId = it.getInt("hostId")
            roomId = it.getString("roomId", "")
            guardianType = it.getInt(GUARDIAN_TYPE_KEY)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLiveRankBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hands the dialog's content container to the base dialog fragment
        applyDialogBackground(binding!!.contentRoot)

        setupViewPager()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment, which can outlive its view, keeps no reference to views after
        // they are destroyed.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so events arrive only while the fragment is
        // started and it is never registered twice.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserSendGift(event: UserActionEvent) {
        // Any UserActionEvent closes the dialog; the state-loss variant avoids failing when the
        // event arrives after state was saved.
        dismissAllowingStateLoss()
    }

    private fun setupViewPager() {
        val adapter = LiveRankViewPager2Adapter(this, hostId, roomId, guardianType)
        binding!!.pagerLiveRank.adapter = adapter
        // Jumps without animation, and it runs before the callback below is registered, so this
        // first selection is never reported to that callback.
        binding!!.pagerLiveRank.setCurrentItem(selectedPosition, false)
        binding!!.pagerLiveRank.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                onPageChanged(position)
            }
        })

        // The starting tab is therefore highlighted by hand; a position outside 0 to 3 matches no
        // branch and leaves every tab unselected.
        updateTabSelection(selectedPosition)

        binding!!.rankTabFire.setOnClickListener {
            selectFansTab(it)
        }
        binding!!.tvLiveRankTabLove.setOnClickListener {
            selectLoveTab(it)
        }
        // The guardian view maps to page 2 and the audience view to page 3, the same order
        // updateTabSelection and the adapter use.
        binding!!.tvLiveRankTabGuardian.setOnClickListener {
            selectAudienceTab(it)
        }
        binding!!.tvLiveRankTabAudience.setOnClickListener {
            selectGuardianTab(it)
        }
    }

    private fun onPageChanged(position: Int) {
        updateTabSelection(position)
    }

    private fun selectFansTab(v: View) {
        binding!!.pagerLiveRank.currentItem = 0
    }

    private fun selectLoveTab(v: View) {
        binding!!.pagerLiveRank.currentItem = 1
    }

    private fun selectAudienceTab(v: View) {
        binding!!.pagerLiveRank.currentItem = 2
    }

    private fun selectGuardianTab(v: View) {
        binding!!.pagerLiveRank.currentItem = 3
    }

    /**
     * Pages 0 and 1 paint the top strip with live_rank_top_bg and pages 2 and 3 make it
     * transparent; each branch selects exactly one of the four tab views. Example: position 2
     * clears the background and selects only tvLiveRankTabGuardian.
     */
    private fun updateTabSelection(currentItem: Int) {
        val topDrawableInt = ContextCompat.getColor(
            requireContext(),
            R.color.live_rank_top_bg
        )
        when (currentItem) {
            0 -> {
                binding!!.topBg.setBackgroundColor(topDrawableInt)
                binding!!.rankTabFire.isSelected = true
                binding!!.tvLiveRankTabGuardian.isSelected = false
                binding!!.tvLiveRankTabLove.isSelected = false
                binding!!.tvLiveRankTabAudience.isSelected = false
            }
            1 -> {
                binding!!.topBg.setBackgroundColor(topDrawableInt)
                binding!!.rankTabFire.isSelected = false
                binding!!.tvLiveRankTabGuardian.isSelected = false
                binding!!.tvLiveRankTabLove.isSelected = true
                binding!!.tvLiveRankTabAudience.isSelected = false
            }
            2 -> {
                binding!!.topBg.setBackgroundColor(Color.TRANSPARENT)
                binding!!.rankTabFire.isSelected = false
                binding!!.tvLiveRankTabGuardian.isSelected = true
                binding!!.tvLiveRankTabLove.isSelected = false
                binding!!.tvLiveRankTabAudience.isSelected = false
            }
            3 -> {
                binding!!.topBg.setBackgroundColor(Color.TRANSPARENT)
                binding!!.rankTabFire.isSelected = false
                binding!!.tvLiveRankTabGuardian.isSelected = false
                binding!!.tvLiveRankTabLove.isSelected = false
                binding!!.tvLiveRankTabAudience.isSelected = true
            }
        }
    }

    companion object {
        const val SELECTED_POSITION_KEY = "selected_position"
        const val GUARDIAN_TYPE_KEY = "guardian_type"
        /**
         * The hostId and roomId values use literal keys, which must match the ones read in
         * onAttach.
         */
        fun newInstance(
            selectedPosition: Int,
            hostId: Int,
            roomId: String,
            guardianType: Int
        ): LiveRankDialogFragment {
            return LiveRankDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(SELECTED_POSITION_KEY, selectedPosition)
                    putInt("hostId", hostId)
                    putString("roomId", roomId)
                    putInt(GUARDIAN_TYPE_KEY, guardianType)
                }
            }
        }
    }
}
