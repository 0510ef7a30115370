/*
 * Supplies the live list's data by backing the adapter with liveList and routing refresh and load
 * calls into TabViewModel.pageLoad. Each state emission is passed to a newly built ChatScreen.
 */
package app.mainhost

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.chat2.ChatScreen
import app.live.LiveEntity
import com.welvidor.natives.ivp.mainpage.live.adapter.IvpLiveSelectAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HiltLiveSelectFragment : HiltMainFragment() {

    private val viewModel: TabViewModel by viewModels()

    val liveList = ArrayList<LiveEntity>()

    override fun setupAdapter() {
        // Must come before super.setupAdapter(), which hands liveAdapter to QuickAdapterHelper.
        liveAdapter = IvpLiveSelectAdapter(liveList)
        super.setupAdapter()
        // The empty view is shown by the adapter in place of items.
        liveAdapter.stateView = liveEmptyView
        // The helper's combined adapter is attached, not liveAdapter itself, so the trailing
        // load-state footer is shown after the items.
        binding!!.recyclerview.adapter = helper.adapter
        // A pull-to-refresh reloads from page 1 through the startLoadingAnimation override below.
        binding!!.srlHomeLive.setOnRefreshListener { pageIndex = 1; startLoadingAnimation() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.state.observe(viewLifecycleOwner, ObserverAdapter(0) { ChatScreen(18, this).invoke(it) })
    }

    override fun startLoadingAnimation() {
        super.startLoadingAnimation()

        // Runs after super so the first-load indicator is set before the page request starts.
        viewModel.pageLoad(pageIndex)
    }
}
