/*
 * Lists badges and opens a BadgeDetailFragment dialog for a tapped row. The view model is shared
 * with BadgeListActivity when that is the host. Otherwise it is created for this fragment alone.
 * The badges LiveData feeds the adapter. Cached badges are reused when present; otherwise
 * loadInitialBadges runs in viewModelScope.
 */
package badge

import app.ui.MultiTypeItemAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.love.BaseFragment
import com.welvidor.natives.ivp.sdk.databinding.FragmentBadgeBinding
import com.welvidor.natives.ivp.user.badge.BadgeListActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BadgeListFragment : BaseFragment() {

    lateinit var viewModel: BadgeListViewModel
    private lateinit var badgeListAdapter: MultiTypeItemAdapter
    private var binding: FragmentBadgeBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentBadgeBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sharing the activity's view model keeps loaded and cached badges across fragment
        // instances in that activity.
        viewModel = when (activity) {
            is BadgeListActivity -> (activity as BadgeListActivity).viewModel
            else -> ViewModelProvider(this)[BadgeListViewModel::class.java]
        }

        // View type 5 is the badge-list row.
        badgeListAdapter = MultiTypeItemAdapter(ArrayList(), 5).apply {
            setOnItemClickListener { _, position ->
                val badge = viewModel.badges.value?.get(position)
                BadgeDetailFragment().apply {
                    arguments = bundleOf("badge" to badge)
                }.show(childFragmentManager, "BadgeDetailFragment")
            }
        }

        binding!!.badgeList.run {
            adapter = badgeListAdapter
        }

        viewModel.badges.observe(viewLifecycleOwner) {
            // Each emission is appended to the adapter with addAll.
            badgeListAdapter.addAll(it)
        }

        // Reuse the badges the view model has already loaded.
        val cachedBadges = viewModel.cachedBadges
        if (cachedBadges != null) {
            // Setting the value triggers the observer above to fill the adapter. The return then
            // skips the load.
            viewModel.badgesMutable.value = cachedBadges
            return
        }

        // viewModelScope lets the load continue even if this fragment's view is destroyed.
        viewModel.viewModelScope.launch {
            viewModel.loadInitialBadges()
        }
    }
}
