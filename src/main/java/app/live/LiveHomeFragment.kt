/*
 * Hosts the live home screen: a scrollable tab strip bound to a four-page ViewPager2, a search
 * button, and a queue of dialogs shown one after another. The tab strip's background switches
 * between opaque and transparent as the activity-wide combinedState ratio changes. Reselecting the
 * third tab posts LivePageSelectedEvent(2), and the follow list page reloads from page 1 when it
 * receives that event. reloadData broadcasts a MainPageRefreshEvent over the same bus.
 */
package app.live

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.love.BaseFragment
import app.tabs.TabSelectionHandler
import app.ui.LoadListener
import app.ui2.isFragmentUsable
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.common.util.IvpCommonUtils.setOnClickAction
import com.welvidor.natives.ivp.databinding.FragmentLiveBinding
import com.welvidor.natives.ivp.mainpage.live.adapter.LivePageAdapter
import com.welvidor.natives.ivp.mainpage.search.SearchActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import com.welvidor.natives.ivp.mainpage.MainViewModel
import org.greenrobot.eventbus.EventBus
import com.welvidor.natives.ivp.common.bean.event.MainPageRefreshEvent
import java.util.concurrent.LinkedBlockingDeque

@AndroidEntryPoint
class LiveHomeFragment : BaseFragment(6), LoadListener {
    private var _binding: FragmentLiveBinding? = null
    private val b get() = _binding!!
    private var pageAdapter: LivePageAdapter? = null
    private val homeViewModel by activityViewModels<MainViewModel>()
    val bannerViewModel by viewModels<LiveHostViewModel>()

    /**
     * Set from each dialogs emission; it is null until the first emission and is drained by
     * showNextDialog as the dialogs are shown.
     */
    private var dialogQueue: LinkedBlockingDeque<com.welvidor.ivp.core.base.BaseFragment>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLiveBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pushes the root below the status bar by the top inset and keeps it clear of the stable
        // right inset. The insets are returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(b.root) { v: View, insets: WindowInsetsCompat ->
            val statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            (v.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = statusBarHeight
                rightMargin = insets.stableInsetRight
            }
            insets
        }

        b.tabHome.run {
            tabMode = TabLayout.MODE_SCROLLABLE
            isFillViewport = true
            isSmoothScrollingEnabled = true
            tabRippleColor = ColorStateList.valueOf(Color.TRANSPARENT)

            addOnTabSelectedListener(object : TabSelectionHandler(this@run, 2) {
                override fun onTabReselected(tab: TabLayout.Tab?) {
                    super.onTabReselected(tab)
                    // Only position 2, the follow page, sends the reload event; other reselections
                    // go only to TabSelectionHandler.
                    if (tab?.position == 2) {
                        EventBus.getDefault().post(LivePageSelectedEvent(2))
                    }
                }
            })

        }

        // The pages in the order of the tab titles (LiveTabTitlesFunction, follow shown): hot,
        // new, follow, watched.
        val titles = listOf(
            R.string.imi_main_page_live_hot, R.string.imi_main_page_live_new,
            R.string.imi_main_page_live_follow, R.string.imi_main_page_live_watched,
        )
        // The page count comes from the title list, which keeps titles and pages in step at four
        // of each.
        pageAdapter = LivePageAdapter(this, titles.size)
        b.vpHome.adapter = pageAdapter
        // attach links tab selection and page selection in both directions and labels tab n with
        // titles[n].
        TabLayoutMediator(b.tabHome, b.vpHome) { tab, position -> tab.setText(titles[position]) }.attach()

        bannerViewModel.dialogs.observe(viewLifecycleOwner) {
            // Replaces any queue still in progress with the new one and starts showing from its
            // head.
            dialogQueue = it as LinkedBlockingDeque<com.welvidor.ivp.core.base.BaseFragment>
            showNextDialog()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                homeViewModel.combinedState.collect {
                    val ratio = it.state1
                    // Example: a ratio of 0.3 makes the tab background fully opaque, while 0.5 or
                    // more makes it fully transparent. Nothing changes while the tab strip has no
                    // background.
                    if (ratio < 0.5f && b.tabHome.background != null) {
                        b.tabHome.background.alpha = 255
                    } else if (b.tabHome.background != null) {
                        b.tabHome.background.alpha = 0
                    }
                }
            }
        }

        // Search
        b.ivHomeSearch.setOnClickAction {
            val context = requireActivity()
            context.startActivity(Intent(context, SearchActivity::class.java))
        }

    }

    /**
     * Shows dialogs one at a time, because each dialog's dismiss callback calls back into this
     * method. With a queue of three, the second dialog appears when the first is dismissed, and
     * the chain stops once the queue is empty or the fragment is no longer usable.
     */
    fun showNextDialog() {
        if (checkDialogAvailable()) {
            // pop throws on an empty deque, and checkDialogAvailable has already ruled that case
            // out.
            val baseFragment = dialogQueue?.pop()
            baseFragment?.let {
                activity?.supportFragmentManager?.let { fragmentManager ->
                    it.dismissCallback = {
                        showNextDialog()
                    }
                    it.show(fragmentManager, null as String?)
                }
            }
        }
    }

    private fun checkDialogAvailable(): Boolean {
        // isNullOrEmpty covers both a queue not yet received and one already drained.
        return dialogQueue.isNullOrEmpty().not() &&
                this@LiveHomeFragment.isFragmentUsable()
    }

    /** Reloads the home lists: each list page reloads on MainPageRefreshEvent. */
    fun reloadData() {
        EventBus.getDefault().post(MainPageRefreshEvent())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
