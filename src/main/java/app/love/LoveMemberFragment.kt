/*
 * Shows the love rank member list. Members from the view model go to a LoveMemberObserver, the
 * view model's loading state closes the pull-to-refresh header, and a first request is sent once
 * the view exists. Pull-to-refresh is handled by LoveMemberListener, and load-more is turned off.
 */
package app.love

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.welvidor.natives.ivp.sdk.databinding.FragmentLoveMemberBinding as LoveMemberBinding
import app.lazy2.LoadState
import app.ui.MultiTypeItemAdapter
import com.welvidor.natives.ivp.sdk.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LoveMemberFragment : BaseFragment() {

    /**
     * Set in onCreateView. onViewCreated requires it to be non-null.
     */
    var binding: LoveMemberBinding? = null

    val viewModel by viewModels<RoomLoveRankViewModel>()
    lateinit var loveMemberAdapter: MultiTypeItemAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_love_member, container, false).apply {
            binding = LoveMemberBinding.bind(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!

        ViewCompat.setOnApplyWindowInsetsListener(binding.root, RankRefreshHandler(this))
        binding.refreshLayout.run {
            setEnableLoadMore(false)
            setEnableAutoLoadMore(true)
            setOnRefreshListener(LoveMemberListener(this@LoveMemberFragment))
        }
        loveMemberAdapter = MultiTypeItemAdapter(ArrayList(), 1)
        binding.recyclerLoveMember.adapter = loveMemberAdapter

        // A new LoveMemberObserver with index 0 is built for every value emitted.
        viewModel.members.observe(viewLifecycleOwner) { LoveMemberObserver(this, 0)(it) }
        viewModel.loading.observe(viewLifecycleOwner) {
            showLoading(it == LoadState.LOADING)
        }
        // The state is set to LOADING before the request, so any later value other than LOADING
        // finishes the refresh.
        viewModel.loading.value = LoadState.LOADING
        viewModel.fetchLoveRank()
    }

    /** The pull header is the spinner here: it closes once a load ends. */
    private fun showLoading(show: Boolean) {
        if (!show) binding?.refreshLayout?.finishRefresh()
    }

    /**
     * The request runs in the view model's scope, not the view's, and asks for the view model's
     * current pageNo.
     */
    private fun RoomLoveRankViewModel.fetchLoveRank() {
        viewModelScope.launch {
            requestLoveRank(pageNo)
        }
    }
}
