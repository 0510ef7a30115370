/*
 * Shows a Compose report dialog for a content argument taken from the fragment's arguments, in a
 * window of fixed size.
 */
package app.report

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.runtime.currentComposer
import app.bindings.ChatUiUtils
import app.ui2.DimensionUtil
import com.welvidor.natives.ivp.chatroom.ui.report.ReportContentArg
import dagger.hilt.android.AndroidEntryPoint
import androidx.core.os.BundleCompat

@AndroidEntryPoint
class ReportContentDialog : ReportDialogBase() {

    private lateinit var reportArg: ReportContentArg

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Read in onAttach so reportArg is set before onCreateView; a missing "report_arg"
        // parcelable throws here and stops the dialog from attaching.
        reportArg = requireNotNull(
            BundleCompat.getParcelable(requireArguments(), "report_arg", ReportContentArg::class.java)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, tying it to
            // the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // dismissAllowingStateLoss lets the dialog close even after state has been saved,
                // without throwing.
                ChatUiUtils.ReportDialog(reportArg, { dismissAllowingStateLoss() }, currentComposer, 0)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Set after super.onStart, when the dialog window exists; 270x294 dp converted to pixels.
        dialog?.window?.setLayout(DimensionUtil.dpToPx(270), DimensionUtil.dpToPx(294))
    }
}
