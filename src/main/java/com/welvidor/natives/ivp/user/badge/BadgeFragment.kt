/*
 * Shows the badge list in a RecyclerView fed by the BadgeViewModel.badgeList LiveData. On view
 * creation it picks the view model scope, wires up the adapter and the observer, and asks the view
 * model to load only when the list has no value yet. This way a recreated view reuses a list that
 * is already loaded. Tapping a row can open BadgeDetailDialogFragment as a child dialog.
 */
package com.welvidor.natives.ivp.user.badge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.welvidor.ivp.core.data.Badge
import com.welvidor.natives.ivp.sdk.databinding.FragmentBadgeBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BadgeFragment : Hilt_BadgeFragment() {

    private var _binding: FragmentBadgeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    val binding get() = _binding!!

    private lateinit var viewModel: BadgeViewModel

    private lateinit var badgeAdapter: BadgeAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentBadgeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inside BadgeListActivity a badge view model scoped to the activity is shared. Anywhere else the fragment
        // gets its own.
        viewModel = if (activity is BadgeListActivity) {
            ViewModelProvider(requireActivity())[BadgeViewModel::class.java]
        } else {
            ViewModelProvider(this)[BadgeViewModel::class.java]
        }
        setupBadgeList()
        // Loading is skipped when the view model, possibly the activity-scoped one, already holds
        // a list.
        if (viewModel.badgeList.value == null) {
            viewModel.showBadges()
        }
    }

    private fun setupBadgeList() {
        badgeAdapter = BadgeAdapter()
        // The detail dialog opens only while viewModel.noBadges is true.
        badgeAdapter.setOnItemClickListener { _, position ->
            if (viewModel.noBadges) {
                showBadgeDetail(badgeAdapter.data[position])
            }
        }

        binding.badgeList.adapter = badgeAdapter

        // Observing with viewLifecycleOwner stops updates once the view is destroyed. Each emitted
        // list is passed to addAll.
        viewModel.badgeList.observe(viewLifecycleOwner) { list ->
            badgeAdapter.addAll(list)
        }
    }

    fun showBadgeDetail(badge: Badge) {
        // childFragmentManager ties the dialog to this fragment, and no tag is given.
        BadgeDetailDialogFragment.newInstance(badge).show(childFragmentManager, null)
    }

    companion object {
        fun newInstance(): BadgeFragment {
            return BadgeFragment()
        }
    }
}
