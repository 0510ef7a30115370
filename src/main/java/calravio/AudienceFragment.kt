/*
 * Shows a paged audience list in a pull-to-refresh recycler, fed by the audience and state
 * LiveData of AudienceViewModel. onViewCreated builds the adapter, wires refresh and load-more to
 * this fragment, observes state to stop the spinners, and appends each page that audience posts.
 * It then starts the first load. onRefresh clears the list and reloads page 1, and onLoadMore asks
 * for the next page. While the view exists the fragment is registered on EventBus, and a seal
 * event rewrites the row at selectedPosition.
 */
package calravio

import app.ui.MultiTypeItemAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.love.BaseFragment
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.chatroom.entity.CalraVioBean
import com.welvidor.natives.ivp.common.bean.event.SealSuccessEvent
import com.welvidor.natives.ivp.common.widget.ImRefreshHeader
import com.welvidor.natives.ivp.sdk.databinding.FragmentCalraVioBinding
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.mainhost.MultiTypeListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.chatroom3.LiveRoomViewModel

@AndroidEntryPoint
class AudienceFragment : BaseFragment(12), OnRefreshListener, OnLoadMoreListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every binding!! here throws if it runs
     * outside that span.
     */
    var binding: FragmentCalraVioBinding? = null
    /**
     * Assigned only in onViewCreated, after EventBus registration in onCreateView, which is why
     * onUpdateSeal checks isInitialized.
     */
    lateinit var audienceAdapter: MultiTypeItemAdapter // 列表
    /**
     * Fragment-scoped, so the page index and the last posted page outlive view recreation.
     */
    val audienceViewModel by viewModels<AudienceViewModel>()
    private val roomViewModel by activityViewModels<LiveRoomViewModel>()
    /**
     * Row index read by onUpdateSeal; this class never changes it from 0.
     */
    var selectedPosition: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Registration is paired with unregister in onDestroyView; EventBus throws if the same
        // subscriber registers twice.
        EventBus.getDefault().register(this)
        val binding = FragmentCalraVioBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        EventBus.getDefault().unregister(this)
    }


    /**
     * MAIN delivery keeps the adapter change on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateSeal(event: SealSuccessEvent) {
        if (this::audienceAdapter.isInitialized) {
            // Assumes selectedPosition still indexes a CalraVioBean in the current list.
            audienceAdapter.data?.let { data ->
                val bean = data[selectedPosition] as CalraVioBean
                bean.seal = event.sealId
                val sealId = event.sealId
                val exclusiveSealList = (activity as? RoomLayoutInitActivity)?.allExclusiveSealList
                // True only when the host is RoomLayoutInitActivity and its list holds the id; for
                // example, seal 5 with a list of [3, 5] gives true, and any other host gives
                // false.
                bean.exclusiveSeal = exclusiveSealList != null && exclusiveSealList.contains(sealId)
                // Redraws just the changed row instead of the whole list.
                audienceAdapter.notifyItemChanged(selectedPosition)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.refreshCalraVio.setRefreshHeader(ImRefreshHeader(requireContext()))
        audienceAdapter = MultiTypeItemAdapter(ArrayList(), 14)
        binding!!.recycler.adapter = audienceAdapter
        audienceAdapter.setOnItemClickListener(MultiTypeListener(8, this))
        binding!!.refreshCalraVio.apply {
            setOnRefreshListener(this@AudienceFragment)
            setOnLoadMoreListener(this@AudienceFragment)
        }

        // 观众列表
        audienceViewModel.state.observe(viewLifecycleOwner) { state ->
            when (state!!.ordinal) {
                // Ordinal 0 leaves any running refresh or load-more animation going.
                0 -> Unit

                1, 2 -> {
                    hideLoading()
                }

                3 -> {
                    hideLoading()
                    // After ordinal 3, further load-more is blocked until onRefresh re-enables it.
                    binding!!.refreshCalraVio.setEnableLoadMore(false)
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }
        // 观众列表
        // The page kept from an earlier view is skipped, since onRefresh reloads from the first page.
        val retainedAudience = audienceViewModel.audience.value
        // Each emission is one page that gets appended; two pages of 20 give 40 rows.
        audienceViewModel.audience.observe(viewLifecycleOwner) { list ->
            if (list !== retainedAudience) {
                audienceAdapter.add(list)
            }
        }

        // 设置头像框数据
        audienceViewModel.audienceList = (activity as? RoomLayoutInitActivity)?.allExclusiveSealList

        // Initial load; it clears the adapter and requests page 1.
        onRefresh(binding!!.refreshCalraVio)

    }


    fun hideLoading() {
        binding!!.refreshCalraVio.finishRefresh()
        binding!!.refreshCalraVio.finishLoadMore()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Undoes any load-more disable left by state ordinal 3.
        binding!!.refreshCalraVio.setEnableLoadMore(true)
        // Clearing first is required because the audience observer only appends.
        audienceAdapter.clear()
        // refresh suspends in the view's scope, so destroying the view cancels the request.
        viewLifecycleOwner.lifecycleScope.launch {
            audienceViewModel.refresh()
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout?) {
        // The view model increments its page and fetches in its own scope.
        audienceViewModel.loadMore()
    }
}
