/*
 * Shows a paged, pull-to-refresh list of LivePersonalizedBean items fetched through
 * FocusViewModel, one item per grid row. The initial view setup, a refresh and a
 * LivePageSelectedEvent with index 2 each reset currentPage to 1 and request that page, while
 * load-more increments currentPage before requesting. Each result on the focus LiveData either
 * replaces the adapter's contents (page 1) or appends to them. A failed result rolls currentPage
 * back, so the next load-more asks for the same page again.
 */
package app.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import app.love.BaseFragment
import com.welvidor.natives.ivp.common.bean.mainpage.LivePersonalizedBean
import com.welvidor.natives.ivp.common.bean.mainpage.LivePersonalizedUIModel
import com.welvidor.natives.ivp.common.widget.ImRefreshHeader
import com.welvidor.natives.ivp.databinding.FragmentFocusBinding
import com.welvidor.natives.ivp.mainpage.live.adapter.LivePersonalizedAdapter
import com.welvidor.natives.ivp.mainpage.live.adapter.PersonalizedGridItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import com.welvidor.natives.ivp.mainpage.MainViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class FocusListFragment : BaseFragment(5) {
    /**
     * Scoped to the fragment, so it outlives the view; after the view is recreated, its last
     * result is redelivered to the new observer.
     */
    private val focusViewModel by viewModels<FocusViewModel>()
    /**
     * Also scoped to this fragment, so it is a separate instance from the LiveHostViewModel that
     * LiveHomeFragment creates for itself.
     */
    private val bannerViewModel by viewModels<LiveHostViewModel>()

    /**
     * Scoped to the activity, so LiveHomeFragment reads the same instance.
     */
    private val homeViewModel by activityViewModels<MainViewModel>()

    lateinit var focusAdapter: LivePersonalizedAdapter

    /**
     * Incremented before a load-more request and decremented again if that request fails, so it
     * ends on the last page that loaded.
     */
    var currentPage = 1

    private var _binding: FragmentFocusBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    private val b get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFocusBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Registered only while started, so this fragment does not receive a LivePageSelectedEvent
        // posted while it is stopped.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelected(event: LivePageSelectedEvent) {
        // LiveHomeFragment posts index 2 when its third tab, the follow page, is reselected.
        if (event.index == 2) {
            currentPage = 1
            loadPage(currentPage)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This observer is registered before focusAdapter is assigned below. That order works
        // because LiveData delivers only once the view lifecycle reaches STARTED, which is after
        // onViewCreated returns.
        focusViewModel.focus.observe(viewLifecycleOwner) { state ->
            b.refreshLayout.finishRefresh()
            b.refreshLayout.finishLoadMore()
            // Example: load-more moved currentPage from 3 to 4, and an error brings it back to 3.
            // A failed page-1 load leaves it at 1.
            if (state !is LiveFocusSuccess && currentPage > 1) currentPage--
            if (state is LiveFocusSuccess) {
                // The first page (a refresh or a reselect) replaces the list; later pages append
                // their emceeList items after the existing ones.
                if (currentPage == 1) focusAdapter.clear()
                appendItems(state.response.emceeList)
            }
        }

        // The scroll-to-top signal: a true event brings the list back to its first item.
        bannerViewModel.updates.observe(viewLifecycleOwner) { event ->
            if (event?.take() == true) b.focusList.scrollToPosition(0)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each change of the activity-wide isAnchor flag redraws every item.
                homeViewModel.stateFlow.collect {
                    focusAdapter.notifyDataSetChanged()
                }
            }
        }

        b.refreshLayout.run {
            setRefreshHeader(ImRefreshHeader(requireContext()))
            setOnRefreshListener {
                currentPage = 1
                loadPage(currentPage)
            }
            setOnLoadMoreListener {
                currentPage++
                loadPage(currentPage)
            }
        }

        val itemDecoration = PersonalizedGridItemDecoration(2)

        val gridLayoutManager = GridLayoutManager(requireContext(), 2)
        // Every position spans both of the two columns, so each item fills a whole row; for
        // example, position 0 gets span 2 of 2.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return 2
            }
        }

        focusAdapter = LivePersonalizedAdapter()

        b.focusList.run {
            adapter = focusAdapter
            layoutManager = gridLayoutManager
            addItemDecoration(itemDecoration)
        }

        // Each new view starts from page 1.
        currentPage = 1
        loadPage(currentPage)


    }

    fun loadPage(pageNum: Int) {
        focusViewModel.loadPage(pageNum)
    }

    /**
     * Wraps each bean as a Normal UI model and adds the models one at a time at the adapter's end,
     * keeping the order of the list.
     */
    fun appendItems(list: List<LivePersonalizedBean>) {
        for (i in list) {
            focusAdapter.add(LivePersonalizedUIModel.Normal(i))
        }
    }
}
