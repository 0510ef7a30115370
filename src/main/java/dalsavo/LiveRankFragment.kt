/*
 * Shows a dialog with four ranking pages in a ViewPager2 and a row of four tabs whose highlight
 * follows the current page. Launch arguments are read into fields in onAttach, before the view
 * exists. onViewCreated then hands those fields to LiveRankPagerAdapter and jumps to the requested
 * page. Page swipes and tab clicks both go through selectTab, so the highlighted tab and the top
 * background stay consistent. While the dialog is started, it listens on the default EventBus and
 * closes on any UserActionEvent.
 */
package dalsavo

import app.chatroom.BaseRoomDialogFragment
import android.content.Context
import android.graphics.Color
import colors.ColorResolver
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.welvidor.natives.ivp.common.bean.event.UserActionEvent
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.FragmentLiveRankBinding
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class LiveRankFragment : BaseRoomDialogFragment() {

    /**
     * Page index to open first, taken from "selected_position". It is 0 when the argument or the
     * whole Bundle is missing, because getInt defaults to 0.
     */
    private var selectedPosition: Int = 0
    private var hostId: Int = 0
    private var roomId: String = ""
    private var guardianType: Int = 0

    private var _binding: FragmentLiveRankBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView. Reading it outside that window throws
     * a NullPointerException.
     */
    val binding get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With no arguments Bundle, every field keeps its declared default, so the dialog opens on
        // page 0.
        arguments?.let { args ->
            selectedPosition = args.getInt("selected_position")
            hostId = args.getInt("hostId")
            // A missing roomId becomes an empty string so the adapter always receives a non-null
            // String.
            roomId = args.getString("roomId") ?: ""
            guardianType = args.getInt("guardian_type")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLiveRankBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the destroyed view hierarchy from being held past the
        // view's lifetime.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with the unregister in onStop, so events posted while the dialog
        // is stopped are not delivered to it.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Any UserActionEvent closes the dialog; the event's contents are not inspected. Because the
     * dismissal allows state loss, it does not throw when the host state has already been saved.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserSendGift(event: UserActionEvent) {
        dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDialogBackground(binding.root)
        // The adapter is built from the argument fields, so onAttach must have run first for the
        // pages to get the real ids.
        val pagerAdapter = LiveRankPagerAdapter(this, hostId = hostId, roomId = roomId, guardianType = guardianType)
        binding.pagerLiveRank.adapter = pagerAdapter
        // The jump happens without animation, and before the page callback is registered, so
        // selectTab is called directly below to highlight this first page.
        binding.pagerLiveRank.setCurrentItem(selectedPosition, false)
        // Keeps the tab highlight in step with swipes, not just with tab clicks.
        binding.pagerLiveRank.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                this@LiveRankFragment.selectTab(position)
            }
        })
        selectTab(selectedPosition)

        // Each tab moves the pager and highlights itself. If the page changes, the callback then
        // calls selectTab again with the same position, which only reapplies the same state.
        binding.rankTabFire.setOnClickListener {
            binding.pagerLiveRank.setCurrentItem(0, false)
            selectTab(0)
        }
        binding.tvLiveRankTabLove.setOnClickListener {
            binding.pagerLiveRank.setCurrentItem(1, false)
            selectTab(1)
        }
        binding.tvLiveRankTabGuardian.setOnClickListener {
            binding.pagerLiveRank.setCurrentItem(2, false)
            selectTab(2)
        }
        binding.tvLiveRankTabAudience.setOnClickListener {
            binding.pagerLiveRank.setCurrentItem(3, false)
            selectTab(3)
        }

    }

    /**
     * Marks exactly one of the four tabs as selected. Pages 0 and 1 paint topBg with the resolved
     * color, while pages 2 and 3 make it transparent. For example, position 2 clears the
     * background and selects only the guardian tab. A position outside 0–3 changes nothing.
     */
    private fun selectTab(position: Int) {
        // The color is resolved on every call, even for pages that then ignore it. requireContext
        // throws if the fragment is not attached.
        val color = ColorResolver.resolveColor(R.color.live_rank_top_bg, requireContext())
        when (position) {
            0 -> {
                binding.topBg.setBackgroundColor(color)

                binding.rankTabFire.isSelected = true
                binding.tvLiveRankTabLove.isSelected = false
                binding.tvLiveRankTabGuardian.isSelected = false
                binding.tvLiveRankTabAudience.isSelected = false
            }
            1 -> {
                binding.topBg.setBackgroundColor(color)

                binding.rankTabFire.isSelected = false
                binding.tvLiveRankTabLove.isSelected = true
                binding.tvLiveRankTabGuardian.isSelected = false
                binding.tvLiveRankTabAudience.isSelected = false
            }
            2 -> {
                binding.topBg.setBackgroundColor(Color.TRANSPARENT)

                binding.rankTabFire.isSelected = false
                binding.tvLiveRankTabLove.isSelected = false
                binding.tvLiveRankTabGuardian.isSelected = true
                binding.tvLiveRankTabAudience.isSelected = false
            }
            3 -> {
                binding.topBg.setBackgroundColor(Color.TRANSPARENT)

                binding.rankTabFire.isSelected = false
                binding.tvLiveRankTabLove.isSelected = false
                binding.tvLiveRankTabGuardian.isSelected = false
                binding.tvLiveRankTabAudience.isSelected = true
            }
        }
    }

}
