/*
 * Hosts the live page: a title bar with a search button, a scrollable tab strip bound to a
 * ViewPager, and a queue of dialogs shown one at a time. After the view is inflated, onViewCreated
 * sets up the bar, tabs, observers and search button in that order. Each positive uid from the
 * activity-scoped MainViewModel rebuilds the pager only when the authentication value differs from
 * lastAuthenticated, then asks LivePageViewModel to add dialogs. The dialogQueue observer stores
 * the emitted deque and starts showing it. lastAuthenticated is shared by the uid observer and
 * isHost, and is reset when the view is destroyed.
 */
package com.welvidor.natives.ivp.mainpage.live

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.welvidor.ivp.core.base.BaseDialogFragmentKt
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.CommonData
import com.welvidor.natives.ivp.common.util.setThrottledClickListener
import com.welvidor.natives.ivp.common.widget.XListView
import com.welvidor.natives.ivp.databinding.FragmentLiveBinding
import com.welvidor.natives.ivp.mainpage.MainViewModel
import com.welvidor.natives.ivp.mainpage.live.adapter.LivePageAdapter
import com.welvidor.natives.ivp.mainpage.search.SearchActivity
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.LinkedBlockingDeque

@AndroidEntryPoint
class IvpLiveFragment : Hilt_IvpLiveFragment(), XListView.IXListViewListener {

    private val mainViewModel: MainViewModel by activityViewModels()
    val livePageViewModel: LivePageViewModel by viewModels()
    private lateinit var pageAdapter: LivePageAdapter

    /**
     * Holds the authentication value the current pager was built for; -1 means none has been built
     * for this view yet.
     */
    private var lastAuthenticated = -1
    private var dialogQueue: LinkedBlockingDeque<BaseDialogFragmentKt>? = null
    private var _binding: FragmentLiveBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initImmersionBar()
        initTabLayout()
        observeViewModels()
        initSearchButton()
    }

    fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(binding.clHomeTitle)
            .init()
    }

    private fun initSearchButton() {
        binding.ivHomeSearch.setThrottledClickListener {
            SearchActivity.start(requireActivity())
        }
    }

    private fun observeViewModels() {
        livePageViewModel.dialogQueue.observe(viewLifecycleOwner) {
            dialogQueue = it
            showNextDialog()
        }
        mainViewModel.uid.observe(viewLifecycleOwner) {
            Timber.d("live page on user change: $it")
            // A uid of zero or below leaves the pages and dialogs untouched.
            if (it > 0) {
                val authenticated = CommonData.currentUser.isAuthenticated
                // Rebuild the pages only when the authentication state changed
                if (lastAuthenticated != authenticated) {
                    lastAuthenticated = authenticated
                    initViewPager()
                }
                livePageViewModel.addDialogs()
            }
        }
    }

    fun initTabLayout() {
        binding.tabHome.run {
            setTabMode(TabLayout.MODE_SCROLLABLE)
            setFillViewport(true)
            setSmoothScrollingEnabled(true)
            setTabRippleColor(ColorStateList.valueOf(Color.TRANSPARENT))
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Posts the strip's selectedTabPosition, not the tab argument, so EventBus
                    // subscribers get the index.
                    EventBus.getDefault().post(LivePageSelectedEvent(selectedTabPosition))
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        }
    }

    fun initViewPager() {
        // isHost reads lastAuthenticated, which the uid observer sets just before this call, so a
        // value of 1 picks the host titles.
        val items = resources.getStringArray(if (isHost()) R.array.imi_main_page_live_host else R.array.imi_main_page_live_user)
        // Page count equals the number of titles.
        pageAdapter = LivePageAdapter(this, items.size)
        binding.vpHome.adapter = pageAdapter
        binding.run {
            // Labels each tab with the title at its position.
            TabLayoutMediator(tabHome, vpHome) { tab, position ->
                tab.setText(items[position])
            }.attach()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLiveBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // After the view is recreated, this makes the next positive uid rebuild the pager.
        lastAuthenticated = -1
    }

    override fun onRefresh() {}
    override fun onLoadMore() {}

    fun isHost(): Boolean {
        // Only 1 counts as host; -1 and every other value give the user tabs.
        return lastAuthenticated == 1
    }

    fun onReselected() {
        Timber.d("onReselected")
        livePageViewModel.requestRefresh()
    }

    // Shows the queued dialogs one after another, the next one once the current is dismissed
    fun showNextDialog() {
        // pop takes the head of the deque, so dialogs appear in queue order; a null or empty queue
        // shows nothing.
        if (!dialogQueue.isNullOrEmpty()) {
            dialogQueue?.pop()?.let { dialog ->
                activity?.supportFragmentManager?.let {
                    // Set before show so that dismissing this dialog pops and shows the next one,
                    // until the queue is empty.
                    dialog.setOnDismiss { showNextDialog() }
                    dialog.show(it, null)
                }
            }
        }
    }
}
