/*
 * Shows one tab's paged list of live hosts, loaded through HostCategoryListViewModel into a local
 * list that backs the adapter. The view model's state is observed once the view is created.
 * Success on page 1 clears the list, while later pages append to it, and then pageNum advances.
 * Pull-to-refresh calls reload.
 */
package com.welvidor.natives.ivp.mainpage.live.child

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.welvidor.natives.ivp.mainpage.live.LiveEntity
import com.welvidor.natives.ivp.mainpage.live.LiveHost
import com.welvidor.natives.ivp.mainpage.live.LiveList
import com.welvidor.natives.ivp.mainpage.live.adapter.IvpLiveSelectAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LiveOtherFragment : LiveBaseFragment() {

    val viewModel by viewModels<HostCategoryListViewModel>()

    private val entities = arrayListOf<LiveEntity>()

    companion object {
        const val BUNDLE_TAB_ID_KEY = "KEY_BUNDLE_TABID"

        fun newInstance(tabId: Int): LiveOtherFragment {
            val args = bundleOf(BUNDLE_TAB_ID_KEY to tabId)
            return LiveOtherFragment().apply {
                arguments = args
            }
        }
    }

    private fun observeViewModelState() {
        viewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                is HostCategoryListState.Success -> onLoadSuccess(it.liveList)
                HostCategoryListState.Error -> onLoadFailure()
            }
        }
    }

    override fun setupAdapterHelper() {
        // The adapter holds entities, and submitHosts resubmits this same list after each change.
        liveAdapter = IvpLiveSelectAdapter(entities)
        super.setupAdapterHelper()

        liveAdapter.setStateView(liveEmptyView)
        recyclerView.adapter = helper.getAdapter()

        refreshLayout.setOnRefreshListener {
            reload()
        }
    }

    override fun requestHostList() {
        super.requestHostList()
        // pageNum is the page still to load. It only advances in onLoadSuccess, so after an Error
        // the next request asks for the same page.
        viewModel.fetchHostList(pageNum)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModelState()
    }

    fun onLoadSuccess(liveList: LiveList) {
        // Only the first page ends the refresh indicator.
        if (pageNum == 1) {
            finishRefreshing()
        }
        checkLoadMoreEnd(liveList.isEnd)
        submitHosts(liveList)
        onLoadComplete()
        // After page 1 succeeds, pageNum becomes 2, so the next request fetches page 2.
        pageNum++
    }

    fun submitHosts(liveList: LiveList) {
        // An empty page changes nothing, even on page 1, so earlier items stay shown.
        if (liveList.hostList2.isNotEmpty()) {
            if (pageNum == 1) {
                entities.clear()
                addHosts(liveList.hostList2)
            } else {
                addHosts(liveList.hostList2)
            }
            liveAdapter.submitList(entities)
        }
    }


    fun addHosts(liveList: List<LiveHost>) {
        // Each host is wrapped in a LiveEntity with null as its first argument.
        liveList.map {
            LiveEntity(null, it)
        }.run {
            entities.addAll(this)
        }
    }
}
