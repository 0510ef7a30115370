/*
 * Shows Compose content as a dialog with no title, passing the Hilt-injected
 * LoginPromptDialogViewModel and Json instance into ImiApp under IvpTheme. Both are injected when
 * the fragment is attached, before onCreateView reads them.
 */
package login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.welvidor.ivp.core.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.serialization.json.Json
import loginprompt.LoginPromptDialogViewModel

@AndroidEntryPoint
class ComposeDialogFragment : BaseHiltFragment() {

    @Inject
    lateinit var viewModel: LoginPromptDialogViewModel

    @Inject
    lateinit var presenter: Json

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog style has to be set before the dialog is created, which is why it is set in
        // onCreate.
        setStyle(STYLE_NO_TITLE, R.style.imi_dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, so a
            // recreated view starts a new composition instead of reusing one tied to a dead view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                IvpTheme {
                    ImiApp(
                        viewModelProvider = viewModel,
                        presenter = presenter,
                    )
                }
            }
        }
    }
}
