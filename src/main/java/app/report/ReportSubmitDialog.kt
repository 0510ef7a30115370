/*
 * Hosts the report screen for a piece of content and, once its view exists, starts loading the
 * reported user's info in this fragment's ReportViewModel.
 */
package app.report

import com.welvidor.ivp.core.base.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.ui2.DimensionUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ReportSubmitDialog : ReportSheetBase() {

    private val viewModel: ReportViewModel by viewModels()

    /**
     * Computed once on first read and kept across recompositions; the cast throws if the provider
     * returns anything but a String.
     */
    private val lazyState by lazy { ReportContentProvider(this, 0).invoke() as String }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ReportScreen(content = lazyState, viewModel = viewModel, onDismiss = { ReportContentProvider(this@ReportSubmitDialog, 1).invoke() })
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // 300x270 dp, wider and shorter than the other report dialogs.
        dialog?.window?.setLayout(DimensionUtil.dpToPx(300), DimensionUtil.dpToPx(270))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Launched in viewModelScope, so the load outlives the view and is cancelled only when the
        // ViewModel is cleared.
        viewModel.viewModelScope.launch {
            LoadReportInfoJob(viewModel).run()
        }
    }
}
