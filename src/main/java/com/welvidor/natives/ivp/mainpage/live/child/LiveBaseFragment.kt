/*
 * Base fragment for a paged live list. It inflates a view binding, sets up a two-column grid, a
 * refresh header and an empty view sized to the remaining screen area, then wires trailing
 * load-more through QuickAdapterHelper. The view model comes from the parent fragment, and its
 * refresh events scroll the list to the top. A MainPageRefreshEvent of type 1 restarts paging at
 * page 1. The base requestHostList fetches nothing; it only shows the empty view's loading state
 * on its first call.
 */
package com.welvidor.natives.ivp.mainpage.live.child

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.welvidor.ivp.core.util.ScreenUtils
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.getScreenHeight
import com.welvidor.ivp.core.util.getScreenWidth
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.bean.event.MainPageRefreshEvent
import com.welvidor.natives.ivp.common.widget.ImRefreshHeader
import com.welvidor.natives.ivp.databinding.IvpLiveFragmentBaseBinding
import com.welvidor.natives.ivp.mainpage.live.LivePageViewModel
import com.welvidor.natives.ivp.mainpage.live.adapter.IvpLiveSelectAdapter
import com.welvidor.natives.ivp.widget.EmptyView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class LiveBaseFragment : Fragment() {

    /**
     * Scoped to the parent fragment, so children of the same parent share one instance.
     * requireParentFragment throws if there is no parent.
     */
    private val viewModel by viewModels<LivePageViewModel>(
        ownerProducer = { requireParentFragment() },
    )
    /**
     * Set to null in onDestroyView. After that, reading `biding`, `recyclerView` or
     * `refreshLayout` throws.
     */
    private var binding: IvpLiveFragmentBaseBinding? = null
    val biding: IvpLiveFragmentBaseBinding get() = binding!!
    /**
     * This must be assigned before setupViews ends, because setupAdapterHelper reads it. Otherwise
     * an UninitializedPropertyAccessException is thrown.
     */
    lateinit var liveAdapter: IvpLiveSelectAdapter
    lateinit var liveEmptyView: EmptyView
    /**
     * Decides whether the trailing footer offers more pages. Nothing in this class sets it to
     * true.
     */
    var canLoad = false
    val recyclerView: RecyclerView get() = biding.recyclerview
    val refreshLayout: SmartRefreshLayout get() = biding.srlHomeLive
    lateinit var layoutManager: QuickGridLayoutManager
    lateinit var helper: QuickAdapterHelper
    /**
     * Lives on the fragment, not the view, and reload does not reset it. The loading view
     * therefore appears only once per fragment instance.
     */
    private var isFirstRequest = true
    /**
     * Reset to 1 by reload and never incremented here.
     */
    var pageNum = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Registration is paired with the unregister in onDestroyView, so events reach the
        // fragment only while it has a view.
        EventBus.getDefault().register(this)
        binding = IvpLiveFragmentBaseBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.i("this: $this")
        setupViews(view)
        observeEvents()
    }

    private fun observeEvents() {
        viewModel.refreshEvent.observe(viewLifecycleOwner) {
            // The content is handed out only once, so a re-delivered event does not scroll again.
            // Comparing with `== true` also treats null as false.
            if (it.getContentIfNotHandled() == true) {
                scrollToTopIfNeeded()
            }
        }
        Timber.i("fetch host list")
        // Runs on every view creation, including a view recreated after onDestroyView.
        requestHostList()
    }

    private fun scrollToTopIfNeeded() {
        // Scrolls only when the first visible item is not already position 0.
        if (this::layoutManager.isInitialized && layoutManager.findFirstVisibleItemPosition() != 0) {
            recyclerView.smoothScrollToPosition(0)
        }
    }

    open fun setupViews(view: View) {
        val context = requireContext()
        layoutManager = QuickGridLayoutManager(context, 2)
        recyclerView.layoutManager = layoutManager
        recyclerView.setItemViewCacheSize(0)
        refreshLayout.setRefreshHeader(ImRefreshHeader(context))
        liveEmptyView =
            LayoutInflater.from(context).inflate(R.layout.ivp_common_empty_view, view as ViewGroup, false) as EmptyView
        val height = getScreenHeight() - ScreenUtils.getStatusBarHeight(context)
        val parameterWidth = getScreenWidth()
        val headerHeight =
            resources.getDimensionPixelOffset(com.welvidor.natives.ivp.sdk.R.dimen.imi_live_tab_height)
        val imiTabHeight = resources.getDimensionPixelOffset(R.dimen.imi_tab_height)
        val navigationBarHeight = ScreenUtils.getNavigationBarHeight(context)
        // For example, a 2000 px screen minus a 60 px status bar gives 1940. Subtracting 120
        // header, 100 navigation and 150 tab pixels leaves 1570 px.
        val emptyHeight = height - headerHeight - navigationBarHeight - imiTabHeight
        ScreenUtils.setSize(liveEmptyView, parameterWidth, emptyHeight)
        setupAdapterHelper()
    }

    open fun setupAdapterHelper() {
        helper = QuickAdapterHelper.Builder(liveAdapter)
            .setTrailingLoadStateAdapter(
                object : TrailingLoadStateAdapter.OnTrailingListener {
                    override fun onLoad() = onLoadMore()
                    override fun onFailRetry() = Unit
                },
            )
            .build()
    }

    fun showLoadState() {
        if (canLoad) {
            // NotLoading(false) marks the data as not yet complete, so the footer can trigger
            // another onLoad.
            helper.trailingLoadState = LoadState.NotLoading(false)
        } else {
            helper.trailingLoadState = LoadState.None
        }
    }

    fun onLoadMore() {
        // canLoad is checked in the posted callback 10 ms later, not at the moment onLoad fires.
        recyclerView.postDelayed(
            {
                if (canLoad) {
                    Timber.i("fetch host list")
                    requestHostList()
                } else {
                    helper.trailingLoadState = LoadState.None
                }
            },
            10,
        )
    }

    fun reload() {
        pageNum = 1
        // The footer is cleared before page 1 is requested again.
        helper.trailingLoadState = LoadState.None
        Timber.i("fetch host list")
        requestHostList()
    }

    open fun requestHostList() {
        Timber.d("live base request")
        if (isFirstRequest) {
            isFirstRequest = false
            liveEmptyView.showLoading()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        binding = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNeedRefresh(event: MainPageRefreshEvent) {
        // Events of any other type are ignored.
        if (event.type == 1) {
            reload()
        }
    }

    fun finishRefreshing() {
        // Returns when the view is already destroyed, so late network callbacks do not touch a
        // null binding.
        if (binding == null) return
        biding.srlHomeLive.finishRefresh()
        liveEmptyView.hide()
    }
}
