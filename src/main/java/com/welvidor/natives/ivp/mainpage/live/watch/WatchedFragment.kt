/*
 * Shows a two-column grid of items the user has watched, followed by a titled block of recommended
 * items, and keeps it refreshed. Loads start on view creation, on pull-to-refresh and on two bus
 * events, and each hands the user id and recent-id text to WatchedViewModel. Its two list
 * observers then rebuild the adapter: the watched list clears it and refills it or shows an empty
 * placeholder, and the recommended list appends after it. A one-shot event from the parent's view
 * model scrolls the grid back to the top.
 */
package com.welvidor.natives.ivp.mainpage.live.watch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.welvidor.natives.ivp.common.bean.event.MainPageRefreshEvent
import com.welvidor.natives.ivp.common.util.RecentManager
import com.welvidor.natives.ivp.common.widget.ImRefreshHeader
import com.welvidor.natives.ivp.databinding.FragmentWatchedBinding
import com.welvidor.natives.ivp.mainpage.live.LivePageSelectedEvent
import com.welvidor.natives.ivp.mainpage.live.LivePageViewModel
import com.welvidor.natives.ivp.mainpage.live.adapter.LivePersonalizedAdapter
import com.welvidor.natives.ivp.mainpage.live.adapter.PersonalizedGridItemDecoration
import com.welvidor.natives.ivp.common.bean.mainpage.LivePersonalizedUIModel
import com.welvidor.natives.ivp.common.bean.mainpage.LivePersonalizedBean
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject

@AndroidEntryPoint
class WatchedFragment : Fragment() {

    /**
     * Holds the binding only between onCreateView and onDestroyView; reading binding outside that
     * window throws.
     */
    private var _binding: FragmentWatchedBinding? = null
    private val binding get() = _binding!!

    private val watchedViewModel by viewModels<WatchedViewModel>()
    /**
     * Scoped to the parent fragment, so this instance is shared with the parent rather than owned
     * by this page.
     */
    private val livePageViewModel by viewModels<LivePageViewModel>(ownerProducer = { requireParentFragment() })

    private lateinit var watchedAdapter: LivePersonalizedAdapter

    @Inject
    lateinit var recentManager: RecentManager

    companion object {
        @JvmStatic
        fun newInstance(): WatchedFragment {
            return WatchedFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentWatchedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Reloads only when the event type equals 1; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNeedRefresh(event: MainPageRefreshEvent) {
        if (event.type == 1) {
            loadWatchedList()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelected(event: LivePageSelectedEvent) {
        // Reloads only when the selected index equals 3, so other selections do not trigger a
        // network load.
        if (event.index == 3) {
            loadWatchedList()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered only while started, so events posted while stopped are missed.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModels()
        loadWatchedList()
    }

    private fun setupViews() {
        with(binding.refreshLayout) {
            setRefreshHeader(ImRefreshHeader(requireContext()))
            setOnRefreshListener { loadWatchedList() }
            setEnableLoadMore(false)
        }

        // Decoration and layout both use two columns; changing one without the other misaligns the
        // grid.
        val gridItemDecoration = PersonalizedGridItemDecoration(2)
        val layoutManager = GridLayoutManager(requireContext(), 2).apply {
            // Normal items take one column, every other item spans the whole row
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Reads watchedAdapter lazily, which is why it can be assigned below. For example,
                // a Normal item gets 1 column and a Title or EMPTY item gets all 2.
                override fun getSpanSize(position: Int): Int {
                    val model = watchedAdapter.data[position]
                    return if (model is LivePersonalizedUIModel.Normal) {
                        1
                    } else {
                        2
                    }
                }
            }
        }
        watchedAdapter = LivePersonalizedAdapter()
        with(binding.watchList) {
            adapter = watchedAdapter
            this.layoutManager = layoutManager
            addItemDecoration(gridItemDecoration)
        }
    }

    private fun observeViewModels() {
        watchedViewModel.watchedList.observe(viewLifecycleOwner) {
            // Clears first so each load replaces the list; ending the refresh here stops the
            // spinner for both empty and non-empty results.
            watchedAdapter.clear()
            finishRefresh()
            if (it.isEmpty()) {
                watchedAdapter.add(LivePersonalizedUIModel.EMPTY("没有看过的主播"))
            } else {
                addPersonalizedBeans(it)
            }
        }
        watchedViewModel.rcmdList.observe(viewLifecycleOwner) {
            // Does not clear; it appends a Title and the recommendations after whatever the
            // watched observer last built, and adds nothing for null or empty lists.
            if (it.isNullOrEmpty().not()) {
                watchedAdapter.add(LivePersonalizedUIModel.Title())
                addPersonalizedBeans(it)
            }
        }
        livePageViewModel.refreshEvent.observe(viewLifecycleOwner) {
            // getContentIfNotHandled yields true only once per event, so a re-observed or rotated
            // view will not scroll again.
            if (it.getContentIfNotHandled() == true) {
                scrollToTop()
            }
        }
    }

    private fun loadWatchedList() {
        // Runs in the fragment's lifecycleScope, not the view's, and requireContext throws if the
        // fragment is detached when the coroutine runs.
        lifecycleScope.launch(Dispatchers.Main) {
            watchedViewModel.watchedList(
                userId = UserDao.getUidOrNegative(),
                history = recentManager.getRecentIdsText(requireContext()),
            )
        }
    }

    private fun addPersonalizedBeans(list: List<LivePersonalizedBean>) {
        list.forEach {
            watchedAdapter.add(LivePersonalizedUIModel.Normal(it))
        }
    }

    private fun finishRefresh() {
        binding.refreshLayout.finishRefresh()
    }

    private fun scrollToTop() {
        val layoutManager = binding.watchList.layoutManager as GridLayoutManager
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        // findFirstVisibleItemPosition returns -1 when nothing is visible, which also passes this
        // check and scrolls to 0.
        if (firstVisibleItem != 0) {
            binding.watchList.scrollToPosition(0)
        }
    }
}
