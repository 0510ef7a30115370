/*
 * Shows DalvoTec decorations in a grid and opens a detail dialog for a tapped entry. onViewCreated
 * builds the adapter, attaches it to the grid, starts collecting the view model's combined list
 * and then calls getPageList. Each non-null list is submitted to the adapter. The dialog's
 * integerCallback passes the chosen value to the view model's toggleBg.
 */
package com.welvidor.natives.ivp.mainpage.mine.dalvotec

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.welvidor.natives.ivp.databinding.FragmentDalvoTecListBinding
import com.welvidor.natives.ivp.mainpage.decoration.DecorationUIModel
import com.welvidor.natives.ivp.mainpage.decoration.DecorationUIModel.Decoration
import com.welvidor.natives.ivp.mainpage.decoration.setupGrid
import com.welvidor.natives.ivp.user.decoration.DalvoTecModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DalvoTecFragment : Hilt_DalvoTecFragment() {

    private var _binding: FragmentDalvoTecListBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is null outside
     * that span.
     */
    private val binding get() = _binding!!
    private val viewModel by viewModels<DalvoTecViewModel>()
    private lateinit var adapter: DalvoTecListAdapter

    companion object {
        /**
         * Stores listType in the arguments under "list_type", so the value survives the fragment
         * being recreated by the system.
         */
        fun newInstance(listType: Int = 0) = DalvoTecFragment().apply {
            arguments = bundleOf("list_type" to listType)
        }
    }

    private fun observeDecorations() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts when it returns
            // there, so no list is submitted to a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getCombinedBgList().collect {
                    it?.let { list -> submitList(list) }
                }
            }
        }
    }

    private fun showDetailDialog(decoration: Decoration<DalvoTecModel>) {
        DalvoTecDetailDialogFragment
            .newInstance(decoration)
            .also { bindDetailCallback(it) }
            .show(childFragmentManager, null)
    }

    /**
     * A lambda is not kept when a dialog is recreated, so this must run again for any dialog the
     * child fragment manager restores, which onViewCreated does.
     */
    private fun bindDetailCallback(dialog: DalvoTecDetailDialogFragment) {
        dialog.integerCallback = { sn -> viewModel.toggleBg(sn) }
    }

    private fun submitList(list: List<DecorationUIModel<DalvoTecModel>>) {
        adapter.submitList(list)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentDalvoTecListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        childFragmentManager.fragments.filterIsInstance<DalvoTecDetailDialogFragment>().forEach {
            bindDetailCallback(it)
        }

        adapter = DalvoTecListAdapter().apply {
            // position is an index into the adapter's current list; entries that are not a
            // Decoration are ignored.
            itemClickListener = { position ->
                when (val model = currentList[position]) {
                    is Decoration<*> -> {
                        @Suppress("UNCHECKED_CAST")
                        showDetailDialog(model as Decoration<DalvoTecModel>)
                    }

                    else -> Unit
                }
            }

            moreClickListener = {
                DalvoTecActivity.launch(requireContext())
            }
        }
        binding.dalvoTecList.setupGrid(adapter)
        // Must follow the adapter assignment, since submitList reads the lateinit adapter.
        observeDecorations()
        viewModel.getPageList()
    }
}
