/*
 * Shows a two-column grid of followed hosts, with an optional recommended section, inside a parent
 * fragment. Loads start in onViewCreated, on pull-to-refresh, on load-more, and on two EventBus
 * events. Each load calls FocusViewModel.fetchFocusList, and the result comes back through its
 * state LiveData. The page field is set when a request is made and read when its result arrives.
 * On page 1 the result rebuilds the adapter; on later pages it adds to it.
 */
package com.welvidor.natives.ivp.mainpage.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.welvidor.natives.ivp.common.bean.event.MainPageRefreshEvent
import com.welvidor.natives.ivp.common.bean.mainpage.LivePersonalizedBean
import com.welvidor.natives.ivp.common.bean.mainpage.LivePersonalizedUIModel
import com.welvidor.natives.ivp.common.widget.ImRefreshHeader
import com.welvidor.natives.ivp.databinding.FragmentFocusBinding
import com.welvidor.natives.ivp.mainpage.live.adapter.LivePersonalizedAdapter
import com.welvidor.natives.ivp.mainpage.live.adapter.PersonalizedGridItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class FocusFragment : Hilt_FocusFragment() {

    private val focusViewModel: FocusViewModel by viewModels()
    /**
     * This view model belongs to the parent fragment and is shared with it; requireParentFragment
     * throws if there is no parent fragment.
     */
    private val livePageViewModel: LivePageViewModel by viewModels(ownerProducer = { requireParentFragment() })

    private lateinit var focusAdapter: LivePersonalizedAdapter

    private var _binding: FragmentFocusBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * One-based page counter, shared by the request side and the result observer.
     */
    private var page = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFocusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Registered only while started, so events posted while the fragment is stopped are
        // missed.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer can be attached before initView because LiveData delivers nothing until the
        // view lifecycle reaches STARTED, and initView has run by then.
        observeViewModels()

        initView()

        refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNeedRefresh(event: MainPageRefreshEvent) {
        if (event.type == 1) {
            refresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelected(event: LivePageSelectedEvent) {
        if (event.index == 2) {
            refresh()
        }
    }

    private fun observeViewModels() {
        focusViewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is FocusState.Success -> {
                    val responseValue = state.responseValue
                    finishRefreshing()
                    // Keeps only entries whose isRecommend is 0; recommended hosts come from
                    // rcmdEmceeList instead.
                    val allEmceeList = responseValue.emceeList.filter { it.isRecommend == 0 }

                    // Page 1 replaces everything. For example, no followed hosts and three
                    // recommended ones give EMPTY, Title and three Normal rows, five in all.
                    if (page == 1) {
                        focusAdapter.clear()
                        if (allEmceeList.isEmpty()) {
                            focusAdapter.add(LivePersonalizedUIModel.EMPTY("没有关注的主播"))
                        } else {
                            addEmceeItems(allEmceeList)
                        }

                        if (!responseValue.rcmdEmceeList.isNullOrEmpty()) {
                            focusAdapter.add(LivePersonalizedUIModel.Title())
                            addEmceeItems(responseValue.rcmdEmceeList!!)
                        }
                    } else {
                        // Later pages add followed hosts only; any recommended list is ignored.
                        addEmceeItems(allEmceeList)
                    }
                    // Load-more stays off until a response reports another page.
                    binding.refreshLayout.setEnableLoadMore(responseValue.hasNextPage)
                }
                is FocusState.Error -> {
                    finishRefreshing()
                    // Undoes the increment from load-more so the failed page is requested again.
                    // If page 3 fails, page goes back to 2, and the next load-more asks for 3.
                    if (page > 1) page--
                }
            }
        }
        livePageViewModel.refreshEvent.observe(viewLifecycleOwner) {
            // Acts once per event, and only when its content is true.
            if (it.getContentIfNotHandled() != true) return@observe

            // The cast relies on the GridLayoutManager set in initView.
            if ((binding.focusList.layoutManager as GridLayoutManager).findFirstVisibleItemPosition() != 0) {
                binding.focusList.scrollToPosition(0)
            }
        }
    }

    private fun addEmceeItems(list: List<LivePersonalizedBean>) {
        list.forEach {
            focusAdapter.add(LivePersonalizedUIModel.Normal(it))
        }
    }

    private fun refresh() {
        page = 1
        loadPage(page)
    }

    private fun finishRefreshing() {
        with(binding.refreshLayout) {
            finishRefresh()
            finishLoadMore()
        }
    }

    private fun initView() {
        val spanCount = 2
        with(binding.refreshLayout) {
            setRefreshHeader(ImRefreshHeader(requireContext()))
            setOnRefreshListener { refresh() }
            // Pre-increment, so page already holds the requested number when its result is
            // handled.
            setOnLoadMoreListener { loadPage(++page) }
        }
        val itemDecoration = PersonalizedGridItemDecoration(spanCount)
        val gridLayoutManager = GridLayoutManager(requireContext(), spanCount)
        // A Normal row takes one of the two columns; EMPTY and Title rows span the full width.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (focusAdapter.data[position] is LivePersonalizedUIModel.Normal) {
                    1
                } else {
                    spanCount
                }
            }
        }
        // Assigned after the span lookup is built, which is fine because the lookup reads
        // focusAdapter only during layout.
        focusAdapter = LivePersonalizedAdapter()
        with(binding.focusList) {
            adapter = focusAdapter
            layoutManager = gridLayoutManager
            addItemDecoration(itemDecoration)
        }
    }

    private fun loadPage(page: Int) {
        focusViewModel.fetchFocusList(page)
    }

    companion object {

        fun newInstance(): FocusFragment {
            return FocusFragment()
        }
    }
}
