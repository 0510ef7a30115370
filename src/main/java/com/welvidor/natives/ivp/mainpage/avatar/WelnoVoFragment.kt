/*
 * Shows the user's WelnoVoModel decorations as a grid in a dialog and lets them act on one. The
 * view model's avatars LiveData fills the adapter. Tapping a decoration opens
 * WelnoVoDetailDialogFragment, and an index that dialog reports goes to viewModel.replaceAvatar.
 * The more entry starts WelnoVoActivity with the view model's selected decorations. Url lists that
 * arrive as events from avatarUrls are handed to SVGAManager on lifecycleScope.
 */
package com.welvidor.natives.ivp.mainpage.avatar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.welvidor.ivp.core.Event
import com.welvidor.natives.ivp.databinding.FragmentWelnoVoBinding
import com.welvidor.natives.ivp.mainpage.decoration.DecorationListAdapter
import com.welvidor.natives.ivp.mainpage.decoration.DecorationUIModel
import com.welvidor.natives.ivp.mainpage.decoration.setupGrid
import com.welvidor.natives.ivp.user.decoration.WelnoVoModel
import com.opensource.svgaplayer.SVGAManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class WelnoVoFragment : DialogFragment() {

    private var _binding: FragmentWelnoVoBinding? = null
    /**
     * Throws a NullPointerException if used before onCreateView or after onDestroyView, so use it
     * only while the view exists.
     */
    private val binding get() = _binding!!

    private val viewModel: WelnoVoViewModel by viewModels()

    private lateinit var avatarListAdapter: DecorationListAdapter<WelnoVoModel>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentWelnoVoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding keeps the old view hierarchy
        // from being held after destruction.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        // Runs on every onViewCreated, so dialogs that the child manager restored with the screen
        // get their callbacks again before the user can use them.
        childFragmentManager.fragments.filterIsInstance<WelnoVoDetailDialogFragment>().forEach(::bindDetailCallbacks)

        // Built before the observers below, so submitAvatarList never reaches the lateinit adapter
        // before it is set. Inside apply, this is the concrete WelnoVoListAdapter that
        // onItemClicked needs.
        avatarListAdapter = WelnoVoListAdapter().apply {
            itemClickListener = { position -> onItemClicked(this, position) }
            moreClickListener = { openAvatarActivity() }
        }
        binding.avatarList.setupGrid(avatarListAdapter)

        viewModel.avatars.observe(viewLifecycleOwner) { list -> submitAvatarList(list) }
        // A list reaches deleteAvatarCache only when getContentIfNotHandled returns it rather than
        // null.
        viewModel.avatarUrls.observe(viewLifecycleOwner) { event -> onAvatarListEvent(event) }
        viewModel.loadCachedAvatars()
    }

    private fun initViews() {
    }

    private fun onItemClicked(adapter: WelnoVoListAdapter, position: Int) {
        // A stale click can report NO_POSITION (-1), and getOrNull(-1) returns null, so that click
        // does nothing instead of throwing.
        val model = adapter.currentList.getOrNull(position)
        // Only Decoration entries open the detail dialog; any other DecorationUIModel kind is
        // ignored.
        if (model is DecorationUIModel.Decoration<*>) {
            // The type argument is erased at runtime, so the cast cannot be checked; it rests on
            // the adapter holding WelnoVoModel items.
            @Suppress("UNCHECKED_CAST")
            showDetailDialog(model as DecorationUIModel.Decoration<WelnoVoModel>)
        }
    }

    private fun openAvatarActivity() {
        WelnoVoActivity.start(
            context = requireContext(),
            list = viewModel.getSelectedDecorations(),
        )
    }

    private fun onAvatarIndexSelected(index: Int) {
        viewModel.replaceAvatar(index)
    }

    private fun onDialogMessage(message: String) {
    }

    private fun showDetailDialog(decoration: DecorationUIModel.Decoration<WelnoVoModel>) {
        // Callbacks are bound before show, so they are in place before the dialog can report
        // anything.
        val dialog = WelnoVoDetailDialogFragment.newInstance(decoration).also(::bindDetailCallbacks)
        // Showing it through childFragmentManager puts it in the list that onViewCreated binds
        // again after recreation.
        dialog.show(childFragmentManager, null)
    }

    // A dialog restored with a recreated screen loses its callbacks; onViewCreated binds them again.
    private fun bindDetailCallbacks(dialog: WelnoVoDetailDialogFragment) {
        dialog.integerCallback = { index -> onAvatarIndexSelected(index) }
        dialog.stringCallback = { message -> onDialogMessage(message) }
    }

    private fun submitAvatarList(list: List<DecorationUIModel<WelnoVoModel>>) {
        avatarListAdapter.submitList(list)
    }

    private fun onAvatarListEvent(event: Event<List<String>>) {
        event.getContentIfNotHandled()?.let { list -> deleteAvatarCache(list) }
    }

    // Debug helper: clears the cache for the avatar urls stored in the database
    private fun onDebugButtonClick(view: View) {
        lifecycleScope.launch {
            val list = viewModel.loadAvatarUrlsFromDb()
            deleteAvatarCache(list)
        }
    }

    private fun deleteAvatarCache(list: List<String>) {
        // lifecycleScope runs this on the main thread and cancels it when the fragment is
        // destroyed.
        lifecycleScope.launch {
            SVGAManager.apply {
                j()
                h(requireContext(), list)
            }
        }
    }

    companion object {
        fun newInstance(
            list: List<DecorationUIModel.Decoration<WelnoVoModel>>? = null,
        ): WelnoVoFragment {
            val fragment = WelnoVoFragment()
            // With a null list the fragment gets no arguments; otherwise the list is stored under
            // "my_avatars".
            list?.let {
                fragment.arguments = bundleOf("my_avatars" to it)
            }
            return fragment
        }
    }
}
