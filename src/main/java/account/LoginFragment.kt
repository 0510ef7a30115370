/*
 * Hosts the captcha login screen in a ComposeView and owns the counter that makes LoginContent
 * build a fresh captcha URL.
 */
package account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.welvidor.ivp.core.base.BaseFragment

class LoginFragment : BaseFragment() {

    /**
     * LoginContent uses this as the key for its remembered URL, so each increment from refresh or
     * a ready ticket requests a new image.
     */
    val refreshCounter = mutableIntStateOf(0)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            // Page 0 makes LoginContent wrap itself in MaterialTheme and call itself again with
            // page 1.
            setContent { LoginContent(0, this@LoginFragment) }
        }
    }
}
