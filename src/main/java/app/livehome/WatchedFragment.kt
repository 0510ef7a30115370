/*
 * Shows a two-column grid of previously watched hosts, followed by recommended hosts, under a
 * refresh header. refreshWatched reads the stored watched-id list for the current partition off
 * the main thread and passes it to the fragment-scoped view model. That model's two LiveData
 * lists, and the parent fragment's scroll event, feed WatchedObserver instances, which rebuild the
 * adapter. The binding and adapter are created in onCreateView and onViewCreated, and they must
 * exist before those observers or the span lookup run.
 */
package app.livehome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.live.LiveHostViewModel
import app.live.LivePageSelectedEvent
import app.love.BaseFragment
import app.mainhost.MultiTypeListener
import com.welvidor.natives.ivp.common.bean.mainpage.LivePersonalizedBean
import com.welvidor.natives.ivp.common.bean.mainpage.LivePersonalizedUIModel
import com.welvidor.natives.ivp.common.util.FileUtil
import com.welvidor.natives.ivp.common.util.PartitionHolder
import com.welvidor.natives.ivp.common.widget.ImRefreshHeader
import com.welvidor.natives.ivp.databinding.FragmentWatchedBinding
import com.welvidor.natives.ivp.mainpage.live.adapter.LivePersonalizedAdapter
import com.welvidor.natives.ivp.mainpage.live.adapter.PersonalizedGridItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.welvidor.natives.ivp.user.UserDao
import com.welvidor.natives.ivp.mainpage.MainViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class WatchedFragment : BaseFragment(11) {
    /**
     * Non-null only between onCreateView and onDestroyView; any binding!! access outside that
     * window throws.
     */
    var binding: FragmentWatchedBinding? = null

    @Inject
    lateinit var helper: PartitionHolder

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWatchedBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared here so the destroyed view hierarchy is not held while the fragment object lives
        // on.
        binding = null
    }

    /**
     * refresh when switch to this page
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelected(event: LivePageSelectedEvent) {
        // Only selecting page index 3 reloads the list; events for other pages are ignored.
        if (event.index == 3) {
            refreshWatched()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered only between onStart and onStop, so page events reach this fragment only
        // while it is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Scoped to this fragment.
     */
    private val watchedViewModel: LiveRecommendViewModel by viewModels()

    /**
     * Shared with the parent fragment; requireParentFragment throws if this fragment has no
     * parent.
     */
    private val liveHostViewModel: LiveHostViewModel by viewModels({ requireParentFragment() })

    /**
     * Shared across the hosting activity.
     */
    private val followViewModel: MainViewModel by activityViewModels()
    lateinit var watchedAdapter: LivePersonalizedAdapter
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.refreshLayout.run {
            setRefreshHeader(ImRefreshHeader(requireContext()))
            // Load-more is off, so the list is only ever reloaded as a whole.
            setEnableLoadMore(false)
            setOnRefreshListener(MultiTypeListener(7, this@WatchedFragment))
        }
        //设置网格布局
        val personalizedGridItemDecoration =
            PersonalizedGridItemDecoration(2)
        // Two spans per row; WatchedSpanSizeLookup lets non-host items fill both.
        val gridLayoutManager = GridLayoutManager(requireContext(), 2)
        gridLayoutManager.setSpanSizeLookup(WatchedSpanSizeLookup(this))
        // Assigned before the layout and observers are attached, since both read this lateinit
        // property.
        watchedAdapter = LivePersonalizedAdapter()

        binding!!.watchList.layoutManager = gridLayoutManager
        binding!!.watchList.adapter = watchedAdapter
        binding!!.watchList.addItemDecoration(personalizedGridItemDecoration)

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // binding becomes null.
        watchedViewModel.emceeListLiveData.observe(viewLifecycleOwner, WatchedObserver(this, 0))
        watchedViewModel.rcmdEmceeListLiveData.observe(viewLifecycleOwner, WatchedObserver(this, 1))
        liveHostViewModel.updates.observe(viewLifecycleOwner) { it?.let(WatchedObserver(this, 2)) }
        viewLifecycleOwner.lifecycleScope.launch {
            // Every emission of the activity state rebinds all rows.
            followViewModel.stateFlow.collect { watchedAdapter.notifyDataSetChanged() }
        }

        // Runs after the observers are attached, so the first result reaches the adapter.
        refreshWatched()
    }

    /**
     * Appends one Normal row per bean, in order; an empty list adds nothing.
     */
    fun addBeans(beans: List<LivePersonalizedBean>) {
        for (bean in beans) {
            val normal = LivePersonalizedUIModel.Normal(bean)
            watchedAdapter.add(normal)
        }
    }

    fun refreshWatched() {
        // Uses the fragment's lifecycleScope, not the view's, and reads the file on the IO
        // dispatcher; requireContext throws if the fragment is detached by then.
        lifecycleScope.launch(Dispatchers.IO) {
            // The watched hosts' ids of the current partition, oldest first, comma-joined.
            val fileName = when (helper.partitionManager.divide.index) {
                1 -> "FocusList_Divide1"
                2 -> "FocusList_Divide2"
                else -> "FocusList_Visitor"
            }
            // A missing list gives an empty string; otherwise, for example, [a, b, c] becomes
            // "c,b,a", newest first.
            val history = FileUtil.readList(requireContext(), fileName)?.reversed()?.joinToString(",") ?: ""
            // The collector sets LiveData values, so the list is collected on the main thread.
            withContext(Dispatchers.Main) {
                watchedViewModel.loadWatched(UserDao.getUidOrNegative(), history)
            }
        }
    }
}
