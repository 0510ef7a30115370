/*
 * Hosts the rank screen: a toolbar, a "more" button that opens RankDetailDialog, and a ViewPager2
 * filled by TabPagerAdapter and tied to a fixed tab strip through TabLayoutMediator. The view
 * binding exists only between onCreateView and onDestroyView. Toasts from the fragment's
 * WeekStarViewModel are shown only while the view is alive.
 */
package app.rank2

import app.roller.TabPagerAdapter
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.love.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welvidor.natives.ivp.databinding.FragmentRankContainerBinding
import dagger.hilt.android.AndroidEntryPoint
import util.applyToolbarStatusBarInsets

/**
 * 排行榜入口（火力榜/明星榜/周星榜）
 */
@AndroidEntryPoint
class RankContainerFragment : BaseFragment(24) {
    private var _binding: FragmentRankContainerBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    val binding get() = _binding!!

    /**
     * viewModels() scopes the view model to this fragment, so it survives view recreation but not
     * removal of the fragment.
     */
    internal val viewModel: WeekStarViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRankContainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.applyToolbarStatusBarInsets()

        // Tied to viewLifecycleOwner, so the observer is removed at onDestroyView and is not added
        // twice when the view is recreated.
        viewModel.toast.observe(viewLifecycleOwner) { message ->
            showShortMessage(message)
        }

        binding.rankMore.setOnClickListener {
            // Guards against a tap arriving after the fragment has been detached from its
            // activity.
            if (activity == null) return@setOnClickListener

            // childFragmentManager makes the dialog belong to this fragment rather than to the
            // activity.
            RankDetailDialog().show(childFragmentManager, RankDetailDialog.TAG)
        }

        val tabLayout = binding.tabLayout
        tabLayout.setTabMode(TabLayout.MODE_FIXED)
        tabLayout.setFillViewport(true)
        tabLayout.setSmoothScrollingEnabled(true)
        tabLayout.setTabRippleColor(ColorStateList.valueOf(Color.TRANSPARENT)) // Remove ripple
        val adapter = TabPagerAdapter(this, 2)
        binding.rankPager.adapter = adapter
        // The mediator asks for one title per adapter page by position, so the adapter's page
        // count must not exceed this array's length.
        val titles = arrayOf("火力榜", "明星榜", "周星榜")
        TabLayoutMediator(tabLayout, binding.rankPager) { tab, position ->
            tab.text =
                titles[position]
        }.attach()
    }

    val tabItems: ArrayList<Pair<Int, String>> = ArrayList<Pair<Int, String>>()
}
