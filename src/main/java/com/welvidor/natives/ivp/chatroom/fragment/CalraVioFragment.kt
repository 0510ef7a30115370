/*
 * Shows a paged, pull-to-refresh list of audience entries loaded by CalraVioViewModel, and opens a
 * user dialog for a clicked entry. onViewCreated builds the adapter, observes the view model's
 * load status and audience list, then refreshes: the adapter is cleared and the first page
 * requested, while load-more appends later pages. A click records the row position, and a
 * SealSuccessEvent from EventBus rewrites the seal on that row. EventBus registration lasts from
 * onCreateView to onDestroyView.
 */
package com.welvidor.natives.ivp.chatroom.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welvidor.ivp.core.LoadStatus
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.chatroom.adapter.CalraVioAdapter
import com.welvidor.natives.ivp.chatroom.entity.CalraVioBean
import com.welvidor.natives.ivp.common.bean.event.SealSuccessEvent
import com.welvidor.natives.ivp.common.widget.ImRefreshHeader
import com.welvidor.natives.ivp.common.widget.LiveUserDialogFragment
import com.welvidor.natives.ivp.sdk.databinding.FragmentCalraVioBinding
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class CalraVioFragment : Fragment(), OnRefreshLoadMoreListener {

    /**
     * Set only between onCreateView and onDestroyView; reading binding outside that window throws.
     */
    private var _binding: FragmentCalraVioBinding? = null
    private lateinit var audienceAdapter: CalraVioAdapter
    /**
     * Row last clicked, which onUpdateSeal updates; it stays 0 until a row is clicked.
     */
    private var selectedPosition: Int = 0

    private val viewModel: CalraVioViewModel by viewModels()

    val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        EventBus.getDefault().register(this)

        _binding = FragmentCalraVioBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateSeal(event: SealSuccessEvent) {
        // Registration happens in onCreateView, before initView creates the adapter in
        // onViewCreated, so an event arriving in between is dropped.
        if (!::audienceAdapter.isInitialized) {
            return
        }
        audienceAdapter.data?.let { list ->
            (list[selectedPosition] as CalraVioBean).apply {
                seal = event.sealId
                // False when the hosting activity is not a RoomLayoutInitActivity or has no
                // exclusive seal list.
                exclusiveSeal = isExclusiveSeal(event.sealId)
                audienceAdapter.notifyItemChanged(selectedPosition)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first, because observeViewModel and prepareUserData both use the
        // lateinit adapter.
        initView()
        observeViewModel()

        // Assigned before the first refresh; it is null when the activity is not a
        // RoomLayoutInitActivity.
        viewModel.userIds = getExclusiveSealList()
        prepareUserData()
    }

    private fun observeViewModel() {
        viewModel.loadStatus.observe(viewLifecycleOwner) { loadStatus ->
            handleLoadStatus(loadStatus!!)
        }

        // The page kept from an earlier view is skipped, since onRefresh reloads from the first page.
        val retainedAudiences = viewModel.audiences.value
        // The check is by identity, so any list object emitted after this observer attaches is
        // appended, even one equal to the retained list.
        viewModel.audiences.observe(viewLifecycleOwner) { audiences ->
            if (audiences !== retainedAudiences) {
                addAudiences(audiences)
            }
        }
    }

    private fun handleLoadStatus(loadStatus: LoadStatus) {
        // LOADING changes nothing; every other status stops both indicators, and COMPLETE also
        // turns load-more off until onRefresh turns it back on.
        when (loadStatus) {
            LoadStatus.LOADING -> Unit
            LoadStatus.FINISHED -> {
                finishRefresh()
            }
            LoadStatus.COMPLETE -> {
                finishRefresh()
                binding.refreshCalraVio.setEnableLoadMore(false)
            }
            LoadStatus.ERROR -> {
                finishRefresh()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun addAudiences(audiences: List<CalraVioBean>) {
        // Appends rather than replaces, so each emitted page extends the list; onRefresh clears it
        // first.
        audienceAdapter.add(audiences)
    }

    private fun initView() {
        binding.refreshCalraVio.setRefreshHeader(ImRefreshHeader(requireContext()))
        audienceAdapter = CalraVioAdapter()
        binding.recycler.adapter = audienceAdapter
        audienceAdapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                onAudienceClick(view, position)
            }
        })

        binding.refreshCalraVio.setOnRefreshLoadMoreListener(this)
    }

    @Suppress("UNCHECKED_CAST")
    private fun onAudienceClick(view: View, position: Int) {
        // Recorded before the userId check, so clicking a row whose userId is 0 or less still
        // makes it the target of the next seal update.
        selectedPosition = position
        val bean = audienceAdapter.data[position] as CalraVioBean
        if (bean.userId <= 0) {
            return
        }

        val liveUserDialogFragment = LiveUserDialogFragment.newInstance(
            bean.userId,
            viewModel.roomId,
            bean.seal,
            bean.isAuth
        )
        liveUserDialogFragment.listener = object : LiveUserDialogFragment.OnUserListener {
            override fun onKicked() {
                // Reloads from the first page after a kick.
                onRefresh(binding.refreshCalraVio)
            }
        }
        liveUserDialogFragment.show(childFragmentManager, null)
    }

    private fun getExclusiveSealList(): ArrayList<Int>? {
        return (activity as? RoomLayoutInitActivity)?.allExclusiveSealList
    }

    private fun isExclusiveSeal(sealId: Int): Boolean {
        return getExclusiveSealList()?.contains(sealId) ?: false
    }

    private fun prepareUserData() {
        onRefresh(binding.refreshCalraVio)
    }

    private fun finishRefresh() {
        binding.refreshCalraVio.finishRefresh()
        // Both are stopped because the status may end either a pull-to-refresh or a load-more.
        binding.refreshCalraVio.finishLoadMore()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.loadNextPage()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Turns load-more back on after a COMPLETE status, and empties the adapter so the first
        // page is not appended to old rows.
        binding.refreshCalraVio.setEnableLoadMore(true)
        audienceAdapter.clear()
        viewModel.refresh()
    }

    companion object {
        fun newInstance(roomId: String?): CalraVioFragment {
            return CalraVioFragment().apply {
                arguments = bundleOf("roomId" to roomId)
            }
        }
    }
}
