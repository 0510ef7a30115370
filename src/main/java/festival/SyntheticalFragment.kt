/*
 * Hosts four pages in a ViewPager: a mission list, two LiveActivityFragment pages told apart by
 * the "activity_hot" flag, and a FireMissionFragment, each given the room id taken from this
 * fragment's arguments. onAttach copies the arguments into fields, and onViewCreated builds the
 * pages, picks the starting page and wires the tab row. highlightTab marks the chosen tab and
 * saves its position to shared preferences, so a later open can start there. Swipes reach
 * highlightTab through the page listener, and taps go through selectTab. Two badges follow
 * activity-scoped view models, and a UserActionEvent posted while started dismisses the dialog.
 */
package festival

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import androidx.core.view.isVisible
import com.welvidor.natives.ivp.sdk.databinding.FragmentLiveSyntheticalBinding
import app.chatroom.BaseRoomDialogFragment
import app.fire.FireMissionFragment
import app.fire.FireViewModel
import app.live.adapter.FragmentListPagerAdapter
import app.ui2.SharedPrefs
import com.welvidor.natives.ivp.common.bean.event.UserActionEvent
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class SyntheticalFragment : InjectedActivity() {

    private val festivalViewModel: MissionViewModel by activityViewModels()
    private val liveRoomViewModel: FireViewModel by activityViewModels()
    var binding: FragmentLiveSyntheticalBinding? = null

    private var roomId: String = ""

    private var limited = false

    /**
     * Stays -1 only when there are no arguments at all; Bundle.getInt returns 0 for a missing key,
     * so arguments without "index" open the first page.
     */
    private var index = -1

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            roomId = it.getString("roomId", "")
            limited = it.getBoolean("limited")
            index = it.getInt("index")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding lives from here until onDestroyView; selectTab and highlightTab dereference
        // it with !!, so they must only run while the view exists.
        return FragmentLiveSyntheticalBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Registered only between onStart and onStop, so events posted while the fragment is
        // stopped are not delivered here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserSendGift(event: UserActionEvent) {
        // Any UserActionEvent closes the dialog on the main thread, and allowing state loss keeps
        // this from throwing when state has already been saved.
        dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding!!) {
            setDialogBackground(root)

            val activityFragment =
                MissionListFragment().apply {
                    arguments = Bundle().apply {
                        putString("roomId", roomId)
                    }
                }
            val activityHotFragment =
                LiveActivityFragment().apply {
                    arguments = Bundle().apply {
                        putString("roomId", roomId)
                        putBoolean("activity_hot", false)
                    }
                }
            val activityHotModeFragment =
                LiveActivityFragment().apply {
                    arguments = Bundle().apply {
                        putString("roomId", roomId)
                        putBoolean("activity_hot", true)
                    }
                }
            val fireFragment = FireMissionFragment().apply {
                arguments = bundleOf("roomId" to roomId)
            }
            // This order fixes the tab positions used everywhere else: 0 missions, 1 activity, 2
            // hot mode and 3 fire rank.
            val pages = arrayListOf<Fragment>(
                activityFragment,
                activityHotFragment,
                activityHotModeFragment,
                fireFragment
            )

            // For example, index 2 opens page 2, and index -1 with limited set opens page 1. Index
            // -1 without limited opens the saved "synthetical_index", or 0 if none was saved. An
            // index of 4 or more is treated like -1.
            val page = if (index >= 0 && index < pages.size)
                index
            else if (limited)
                1
            else SharedPrefs.getInstance("").getIntOrDefault("synthetical_index", 0)

            syntheticalPager.adapter = FragmentListPagerAdapter(childFragmentManager, pages)
            // Keeps all four pages alive beside the current one, so switching tabs does not
            // recreate them.
            syntheticalPager.offscreenPageLimit = pages.size
            syntheticalPager.currentItem = page
            // The listener is added after currentItem is set, so the starting page is not reported
            // to it; the direct call below marks that page instead.
            syntheticalPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    highlightTab(position)
                }
            })
            highlightTab(page)

            tabActivityHotIcon.visibility = if (limited) View.VISIBLE else View.GONE

            tabTask.setOnClickListener { selectTab(0) }
            tabActivity.setOnClickListener { selectTab(1) }
            tabHot.setOnClickListener { selectTab(2) }
            tabFireRank.setOnClickListener { selectTab(3) }

            festivalViewModel.missionCount.observe(viewLifecycleOwner) {
                taskBadge.isVisible = it
            }
            liveRoomViewModel.pageInfoLive.observe(viewLifecycleOwner) {
                fireBadge.isVisible = it
            }
        }
    }

    fun selectTab(position: Int) {
        // Positions outside 0 up to the pager's current child view count are ignored.
        if (position < 0 || position >= binding!!.syntheticalPager.childCount) {
            return
        }
        binding!!.syntheticalPager.setCurrentItem(position, false)
    }

    fun highlightTab(position: Int) {
        with(binding!!) {
            // Positions outside 0..3 leave every tab's selection unchanged, but the position is
            // still saved below.
            when (position) {
                0 -> {
                    tabTask.isSelected = true
                    tabActivity.isSelected = false
                    tabHot.isSelected = false
                    tabFireRank.isSelected = false
                }

                1 -> {
                    tabTask.isSelected = false
                    tabActivity.isSelected = true
                    tabHot.isSelected = false
                    tabFireRank.isSelected = false
                }

                2 -> {
                    tabTask.isSelected = false
                    tabActivity.isSelected = false
                    tabHot.isSelected = true
                    tabFireRank.isSelected = false
                }

                3 -> {
                    tabTask.isSelected = false
                    tabActivity.isSelected = false
                    tabHot.isSelected = false
                    tabFireRank.isSelected = true
                }
            }
            // Saved on every highlight, including the first one in onViewCreated, so the stored
            // value is always the last page shown.
            SharedPrefs.getInstance("").put("synthetical_index", position)
        }
    }

}
