/*
 * Hosts a two-column live list whose view binding exists only between onCreateView and
 * onDestroyView. onViewCreated sets up the grid, the refresh header and a full-width empty view,
 * then calls setupAdapter, which wraps liveAdapter in a QuickAdapterHelper whose trailing-load
 * callback leads back into startLoadingAnimation. Updates from the fragment's own view model end
 * the refresh and loading states through finishLoading. Every emission of the activity-wide state
 * flow redraws the whole list. liveAdapter must be assigned before setupAdapter runs.
 */
package app.mainhost

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import com.welvidor.natives.ivp.databinding.IvpLiveFragmentBaseBinding
import app.live.LiveHostViewModel
import app.ui2.CommonUtils
import app.ui2.DimensionUtil
import app.ui2.LogHolder
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.common.widget.ImRefreshHeader
import com.welvidor.natives.ivp.mainpage.live.adapter.IvpLiveSelectAdapter
import com.welvidor.natives.ivp.sdk.R as SdkR
import com.welvidor.natives.ivp.widget.EmptyView
import kotlinx.coroutines.launch
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.welvidor.natives.ivp.mainpage.MainViewModel

open class BaseLiveSelectFragment : Fragment() {

    /**
     * Non-null only while the view exists, because onDestroyView clears it; finishLoading checks
     * for null for that reason.
     */
    var binding: IvpLiveFragmentBaseBinding? = null

    private val viewModel: LiveHostViewModel by viewModels()
    private val parentViewModel: MainViewModel by activityViewModels()

    lateinit var liveAdapter: IvpLiveSelectAdapter

    lateinit var layoutManager: QuickGridLayoutManager

    /**
     * Lets the empty view's loading state switch on only at the first startLoadingAnimation call
     * of this fragment instance; as a field, it is not reset when the view is recreated.
     */
    var firstLoad = true
    var pageIndex = 1
    var hasLoaded = false

    lateinit var helper: QuickAdapterHelper

    lateinit var liveEmptyView: EmptyView

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val multiHolder = IvpLiveFragmentBaseBinding.inflate(inflater, container, false)

        binding = multiHolder

        return multiHolder.root
    }


    final override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toString()
        LogHolder.logger.logInfo()

        layoutManager = QuickGridLayoutManager(requireContext(), 2)

        binding!!.recyclerview.layoutManager = layoutManager
        // With a cache size of zero, items scrolled just off screen are rebound instead of being
        // reused from the cache unchanged.
        binding!!.recyclerview.setItemViewCacheSize(0)
        binding!!.srlHomeLive.setRefreshHeader(ImRefreshHeader(context))

        // attachToRoot is false, so the view only takes the parent's layout params and is not
        // added to the hierarchy here.
        liveEmptyView = LayoutInflater.from(context)
            .inflate(R.layout.ivp_common_empty_view, (view as ViewGroup?), false) as EmptyView

        val statusBarHeight = DimensionUtil.getScreenHeight(requireContext())
        val displayMetrics = DimensionUtil.getDisplayMetrics()
        val liveSelectTabHeight =
            resources.getDimensionPixelOffset(SdkR.dimen.imi_live_tab_height)
        val tabHeight = resources.getDimensionPixelOffset(R.dimen.imi_tab_height)
        // getDimension returns 0 when the theme has no actionBarSize, and the TypedArray is
        // recycled right after it is read.
        val actionBarAttrs =
            context!!.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
        val actionBarHeight = actionBarAttrs.getDimension(0, 0f).toInt()
        actionBarAttrs.recycle()

        // Space left for the empty view below the status bar, tabs and action bar
        val parentHeight =
                statusBarHeight - liveSelectTabHeight - actionBarHeight - tabHeight

        LogHolder.logger.logInfo()
        // For example, a 2000 px screen height minus a 120 px live tab, a 150 px action bar and a
        // 140 px tab gives an empty view 1590 px tall and as wide as the display.
        CommonUtils.setLayoutSize(
            liveEmptyView,
            displayMetrics.widthPixels,
            parentHeight
        )

        // Runs before the observers below are registered, so helper exists before the first update
        // arrives; liveAdapter is lateinit and throws here if it is still unassigned.
        setupAdapter()

        viewModel.updates.observe(viewLifecycleOwner) {
            finishLoading()
        }

        // Collection stops when the view's lifecycle scope ends, and each emission rebinds all
        // items whatever changed.
        viewLifecycleOwner.lifecycleScope.launch {
            parentViewModel.stateFlow.collect {
                liveAdapter.notifyDataSetChanged()
            }
        }

        LogHolder.logger.logInfo()

        startLoadingAnimation()

    }

    open fun setupAdapter() {
        helper = QuickAdapterHelper.Builder(liveAdapter)
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                // Reaching the list's end goes through the same method as the first load, so an
                // override that requests data also serves paging.
                override fun onLoad() = startLoadingAnimation()
                override fun onFailRetry() = Unit
            })
            .setConfig(ConcatAdapter.Config.DEFAULT)
            .build()
    }

    open fun startLoadingAnimation() {
        LogHolder.logger.logDebug()
        if (firstLoad) {
            firstLoad = false
            liveEmptyView.isLoading = true
        }
    }

    fun finishLoading() {
        LogHolder.logger.logInfo()
        // Returns when the view is already destroyed, for example when an update arrives late.
        val binding = binding ?: return
        binding.srlHomeLive.finishRefresh()
        liveEmptyView.isLoading = false
    }
}
