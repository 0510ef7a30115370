/*
 * Hosts a Compose screen bound to a ViewModel and turns the ViewModel's UI events into navigation.
 * A Navigate event opens the module's URI, and a NavigateUp event posts an empty fragment result.
 * Each time the view is created, it also starts a fetch of the conch info.
 */
package app.recharge

import com.welvidor.natives.ivp.common.pay.ConchExchangeViewModel as ComposeViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

@AndroidEntryPoint
class ComposeHostFragment :
    InjectableFragmentBase() {

    private val viewModel: ComposeViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by the base class is discarded and replaced with the ComposeView.
        super.onCreateView(inflater, container, savedInstanceState)

        return ComposeView(requireContext()).apply {
            // Dispose the Composition when the view's LifecycleOwner
            // is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                ComposeHostScreen(viewModel = viewModel)
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Called on every start, not only the first.
        injectIfNeeded()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val uiEvent = viewModel.uiEvent
        viewLifecycleOwner.lifecycleScope.launch {
            uiEvent.collect {
                when (it) {
                    is ComposeViewModel.UiEvent.Navigate -> {
                        // Navigates by the module's URI through this fragment's NavController.
                        findNavController().navigate(it.module.uri)
                    }

                    ComposeViewModel.UiEvent.NavigateUp -> {
                        // This does not pop the back stack. It only posts an empty result under
                        // key "0" for a listener to act on.
                        setFragmentResult(
                            requestKey = "0",
                            result = bundleOf()
                        )
                    }

                    null -> {
                        // no-op
                    }
                }
            }
        }

        val viewModel = viewModel
        viewModel.viewModelScope.launch {
            // Unlike the dialog's one-time status load, this runs again on every view creation.
            viewModel.fetchConchInfo()
        }
    }
}
