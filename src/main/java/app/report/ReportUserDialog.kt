/*
 * Shows the report screen for a user in a fixed-size dialog, using a ReportViewModel scoped to
 * this fragment.
 */
package app.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.ui2.DimensionUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReportUserDialog : ReportFragmentBase() {

    /**
     * Scoped to this fragment, so its saved state handle starts from this fragment's arguments and
     * survives recreation.
     */
    private val viewModel: ReportViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A user report has no reported content; the screen's dismiss closes this dialog.
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ReportScreen(content = "", viewModel = viewModel, onDismiss = { dismissAllowingStateLoss() })
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Applied after super.onStart once the dialog window exists; 270x294 dp matches
        // ReportContentDialog.
        dialog?.window?.setLayout(DimensionUtil.dpToPx(270), DimensionUtil.dpToPx(294))
    }
}
