/*
 * Shows the user's horns in a grid and lets them swap the horn in use through a detail dialog. The
 * view model's horns LiveData feeds HornListAdapter, a tap on a decoration item opens
 * HornDetailDialogFragment, and the dialog's integer callback sends the chosen id to
 * viewModel.replaceHorn. The observer is registered before loadHorns is called so the first result
 * is received.
 */
package com.welvidor.natives.ivp.mainpage.horn

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.databinding.FragmentHornBinding
import com.welvidor.natives.ivp.mainpage.decoration.DecorationListAdapter
import com.welvidor.natives.ivp.mainpage.decoration.DecorationUIModel.Decoration
import com.welvidor.natives.ivp.mainpage.decoration.setupGrid
import com.welvidor.natives.ivp.user.decoration.HornModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HornFragment : Hilt_HornFragment() {

    private var _binding: FragmentHornBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, the only window in which _binding
     * is set.
     */
    private val binding get() = _binding!!

    private val viewModel: HornViewModel by viewModels()

    private lateinit var hornListAdapter: DecorationListAdapter<HornModel>

    private fun showHornDetail(decoration: Decoration<HornModel>) {
        HornDetailDialogFragment.newInstance(decoration).also {
            bindHornDetailCallbacks(it)
        }.show(childFragmentManager, null)
    }

    private fun bindHornDetailCallbacks(dialog: HornDetailDialogFragment) {
        // The dialog reports a horn id, and the view model performs the replacement.
        dialog.integerCallback = { id ->
            viewModel.replaceHorn(id)
        }
        dialog.stringCallback = {
            // Do nothing
        }
    }

    companion object {

        fun newInstance(
            myHorns: List<Decoration<HornModel>>? = null
        ): HornFragment {
            return HornFragment().apply {
                // Arguments are only set when a list is passed, so a null list leaves the fragment
                // with no arguments bundle.
                myHorns?.let { arguments = bundleOf("my_horns" to myHorns) }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentHornBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the reference is dropped to release the view tree.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Dialogs restored after recreation are new instances whose callback fields are empty, so
        // they are rebound here.
        childFragmentManager.fragments.filterIsInstance<HornDetailDialogFragment>().forEach {
            bindHornDetailCallbacks(it)
        }
        val adapter = HornListAdapter().apply {
            // Only Decoration entries open the dialog, and any other item type in the list is
            // ignored.
            itemClickListener = { position ->
                val model = currentList[position]
                if (model is Decoration<*>) {
                    // Generic types are erased at runtime, so this cast depends on the list
                    // holding only HornModel decorations.
                    @Suppress("UNCHECKED_CAST")
                    showHornDetail(model as Decoration<HornModel>)
                }
            }
            moreClickListener = {
                HornActivity.start(requireContext(), viewModel.selectedHorns)
            }
        }
        hornListAdapter = adapter
        binding.hornList.run {
            setupGrid(hornListAdapter)
        }

        viewModel.horns.observe(viewLifecycleOwner) { list ->
            Timber.k("submit list: ${list.filterIsInstance<Decoration<*>>().filter { it.owned }.joinToString()}")
            // A fresh list instance is passed because ListAdapter ignores a submit of the same
            // instance it already holds.
            hornListAdapter.submitList(ArrayList(list))
        }

        viewModel.loadHorns()
    }
}
