/*
 * Shows the rebate dialog in a ComposeView backed by a Hilt-provided view model. It wires the
 * dismiss and recharge callbacks and refetches the rebate info on every resume.
 */
package app.rebate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RechargeRebateFragment : HiltBaseFragment() {
    /**
     * The view model is scoped to this fragment, so the fetched state outlives view recreation.
     */
    private val viewModel: RechargeRebateViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent(content = {
                RebateDialogUi(
                    viewModel = viewModel,
                    onDismiss = DismissOrRechargeAction(this@RechargeRebateFragment, 0),
                    onRecharge = DismissOrRechargeAction(this@RechargeRebateFragment, 1),
                )
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // The fetch runs in viewModelScope, so it continues if the fragment pauses, and each
        // resume starts another fetch.
        viewModel.viewModelScope.launch { fetchRebate(viewModel) }
    }
}
