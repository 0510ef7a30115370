/*
 * Hosts Compose content in a dialog fragment: onCreateView builds a new ComposeView whose content
 * is a LambdaDispatcher of kind 6 bound to this fragment, and viewModel is a public field that
 * other code can assign.
 */
package app.draw

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.welvidor.natives.ivp.common.BaseDialogFragment
import app.settings2.ActionDispatcher
import app.ui.LambdaDispatcher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ViewCompositionStrategy

class ComposeFragment : BaseDialogFragment() {

    @JvmField
    var viewModel: ActionDispatcher? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, not when
            // the view merely leaves its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent(composableLambdaInstance(1936917921, true, LambdaDispatcher(6, this@ComposeFragment)) as @Composable () -> Unit)
        }
    }
}
